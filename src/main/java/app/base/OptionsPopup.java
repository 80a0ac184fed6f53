package app.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.gallanex.voiceeffects.soundchanger.R;

/**
 * The app's popup of five options. A tap on an option hands its view id, with the popup's content
 * view, to the listener and closes the popup.
 */
public final class OptionsPopup {
    private static final int[] OPTION_IDS = {R.id.tv_english, R.id.tv_french, R.id.tv_hindi, R.id.tv_korean, R.id.tv_spanish};

    public final View contentView;
    public final OnItemClickListener listener;
    public final PopupWindow popup;

    public OptionsPopup(Activity activity, OnItemClickListener listener) {
        this.listener = listener;
        this.contentView = LayoutInflater.from(activity).inflate(R.layout.popup_options, null, false);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Measured up front so callers can place the popup by its width before it shows.
        this.popup = new PopupWindow(contentView, contentView.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        DialogOptionClickListener clickListener = new DialogOptionClickListener(this);
        for (int id : OPTION_IDS) {
            contentView.findViewById(id).setOnClickListener(clickListener);
        }
    }

    public PopupWindow getWindow() {
        return popup;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int id);
    }
}
