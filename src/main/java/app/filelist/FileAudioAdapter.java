package app.filelist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallanex.voiceeffects.soundchanger.R;

import java.util.ArrayList;

import functions.UnaryFunction;

import internal.Checks;

import app.base.BaseViewHolder;

import app.binding.ListItemBaseBinding;

import audio.AudioFileItem;

import formatting.TextFormats;

import ui.ClickUtils;

import core.UnitValue;

/**
 * RecyclerView adapter over items. Each entry is read by position and cast to AudioFileItem when
 * bound.
 */
public final class FileAudioAdapter extends RecyclerView.e {

    public final UnaryFunction<AudioFileItem, UnitValue> onItemPlay;
    public final UnaryFunction<? super AudioFileItem, UnitValue> onMenuClick;
    public final int menuVisibility;
    public final ArrayList items = new ArrayList();

    public FileAudioAdapter(Activity activity, UnaryFunction<? super AudioFileItem, UnitValue> onItemPlay,
            UnaryFunction<? super AudioFileItem, UnitValue> onMenuClick, int menuVisibility) {
        super();
        Checks.checkParameter(activity, "activity");
        // This unchecked cast narrows the wildcard so PlayItemAction can pass an AudioFileItem
        // straight to it.
        this.onItemPlay = (UnaryFunction<AudioFileItem, UnitValue>) onItemPlay;
        this.onMenuClick = onMenuClick;
        this.menuVisibility = menuVisibility;
    }

    @Override
    public final void h(RecyclerView.b0_2 holder, int i) {
        // Holders always come from i, so this cast holds.
        AudioViewHolder audioHolder = (AudioViewHolder) holder;
        AudioFileItem item = (AudioFileItem) items.get(i);
        Checks.checkParameter(item, "item");
        ViewDataBinding viewDataBinding = audioHolder.binding;
        // Only ListItemBaseBinding rows are filled; any other binding leaves the row as it was.
        if (viewDataBinding instanceof ListItemBaseBinding) {
            ListItemBaseBinding listItemBaseBinding = (ListItemBaseBinding) viewDataBinding;
            listItemBaseBinding.tvTitle.setText(item.title);
            String str = TextFormats.formatDuration(item.duration) + "  " + TextFormats.formatSize(item.size);
            listItemBaseBinding.tvContent.setText(str);
            // A menuVisibility of 0 hides the menu icon; any other value shows it.
            if (menuVisibility == 0) {
                View menuView = listItemBaseBinding.ivMenu;
                Checks.checkValue(menuView, "ivMenu");
                menuView.setVisibility(View.GONE);
            } else {
                View menuView = listItemBaseBinding.ivMenu;
                Checks.checkValue(menuView, "ivMenu");
                menuView.setVisibility(View.VISIBLE);
            }
            View view = listItemBaseBinding.v;
            Checks.checkValue(view, "getRoot(...)");
            // New actions are made on every bind, so a recycled view's clicks go to its current
            // item and replace the previous item's listeners.
            PlayItemAction playAction = new PlayItemAction(this, item);
            view.setOnClickListener(new ClickUtils.ClickListener(playAction));
            View menuButton = listItemBaseBinding.ivMenu;
            Checks.checkValue(menuButton, "ivMenu");
            MenuItemAction menuAction = new MenuItemAction(this, item);
            menuButton.setOnClickListener(new ClickUtils.ClickListener(menuAction));
        }
    }

    @Override
    public final RecyclerView.b0_2 i(RecyclerView viewGroup, int i) {
        Checks.checkParameter(viewGroup, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        int classInit = ListItemBaseBinding.CLASS_INIT;
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.d_2.a;
        ListItemBaseBinding listItemBaseBinding = (ListItemBaseBinding) androidx.databinding.d_2.a(null,
                layoutInflater.inflate(R.layout.item_file_audio, null, false), R.layout.item_file_audio);
        Checks.checkValue(listItemBaseBinding, "inflate(...)");
        return new AudioViewHolder(listItemBaseBinding);
    }

    @Override
    public final int c() {
        ArrayList arrayList = items;
        // An empty list reports 0 rows.
        if (arrayList.size() > 0) {
            return arrayList.size();
        }
        return 0;
    }

    /**
     * Keeps the binding so h can reach the row's views without looking them up.
     */
    public final class AudioViewHolder extends BaseViewHolder<AudioFileItem> {

        public final ViewDataBinding binding;

        public AudioViewHolder(ListItemBaseBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }
}
