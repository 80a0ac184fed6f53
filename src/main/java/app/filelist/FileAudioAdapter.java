/*
 * Shows AudioFileItem rows in a RecyclerView, each with its title, a formatted duration and size,
 * and two click targets. onCreateViewHolder inflates the item layout into a binding held by
 * AudioViewHolder, and onBindViewHolder fills that binding from the items list at the given
 * position. Taps on the whole row go through PlayItemAction to onItemPlay, and taps on the menu
 * icon go through MenuItemAction to onMenuClick. Both functions are supplied at construction. The
 * adapter reads items but never changes it.
 */
package app.filelist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallanex.voiceeffects.soundchanger.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.base.BaseViewHolder;

import app.binding.ListItemBaseBinding;

import model.AudioFileItem;

import utils.TextFormat;

import utils.ViewClicks;

import kotlin.Unit;

public final class FileAudioAdapter extends RecyclerView.Adapter {

    /**
     * Receives the item whose row was tapped; PlayItemAction calls it.
     */
    public final Function1<AudioFileItem, Unit> onItemPlay;
    public final Function1<? super AudioFileItem, Unit> onMenuClick;
    /**
     * A value of 0 hides each row's menu button; any other value shows it.
     */
    public final int menuVisibility;
    /**
     * Raw list read by position in onBindViewHolder; each element must be an AudioFileItem or the
     * cast there fails.
     */
    public final ArrayList items = new ArrayList();

    public FileAudioAdapter(Activity activity, Function1<? super AudioFileItem, Unit> onItemPlay,
            Function1<? super AudioFileItem, Unit> onMenuClick, int menuVisibility) {
        super();
        // The activity is only null-checked and is never stored.
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.onItemPlay = (Function1<AudioFileItem, Unit>) onItemPlay;
        this.onMenuClick = onMenuClick;
        this.menuVisibility = menuVisibility;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders always come from onCreateViewHolder, so this cast holds.
        AudioViewHolder audioHolder = (AudioViewHolder) holder;
        AudioFileItem item = (AudioFileItem) items.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        ViewDataBinding viewDataBinding = audioHolder.binding;
        // Only a ListItemBaseBinding gets filled; any other binding leaves the row as inflated.
        if (viewDataBinding instanceof ListItemBaseBinding) {
            ListItemBaseBinding listItemBaseBinding = (ListItemBaseBinding) viewDataBinding;
            listItemBaseBinding.tvTitle.setText(item.title);
            // Duration and size are joined by two spaces on one line, each formatted by
            // TextFormat.
            String details = TextFormat.formatDuration(item.duration) + "  " + TextFormat.formatFileSize(item.size);
            listItemBaseBinding.tvContent.setText(details);
            if (menuVisibility == 0) {
                View menuView = listItemBaseBinding.ivMenu;
                Intrinsics.checkNotNullExpressionValue(menuView, "ivMenu");
                menuView.setVisibility(View.GONE);
            } else {
                View menuView = listItemBaseBinding.ivMenu;
                Intrinsics.checkNotNullExpressionValue(menuView, "ivMenu");
                menuView.setVisibility(View.VISIBLE);
            }
            View view = listItemBaseBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
            // New listeners are made on every bind, so a recycled row always reports the item it
            // now shows, not the one it held before.
            PlayItemAction playAction = new PlayItemAction(this, item);
            view.setOnClickListener(new ViewClicks.ClickListener(playAction));
            View menuButton = listItemBaseBinding.ivMenu;
            Intrinsics.checkNotNullExpressionValue(menuButton, "ivMenu");
            MenuItemAction menuAction = new MenuItemAction(this, item);
            menuButton.setOnClickListener(new ViewClicks.ClickListener(menuAction));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated with no parent and without attaching, leaving the RecyclerView to add the root
        // view itself.
        ListItemBaseBinding listItemBaseBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_file_audio, null, false);
        Intrinsics.checkNotNullExpressionValue(listItemBaseBinding, "inflate(...)");
        return new AudioViewHolder(listItemBaseBinding);
    }

    @Override
    public final int getItemCount() {
        // Equals items.size(), and is 0 for an empty list.
        if (items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the row's views without looking them up.
     */
    public final class AudioViewHolder extends BaseViewHolder<AudioFileItem> {

        /**
         * Typed as ViewDataBinding, which is why onBindViewHolder checks for ListItemBaseBinding
         * before use.
         */
        public final ViewDataBinding binding;

        public AudioViewHolder(ListItemBaseBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }
}
