package app.base;

import android.view.View;

/**
 * Passes the id of the tapped option view, with the popup's content view, to the popup's listener.
 */
public final class DialogOptionClickListener implements View.OnClickListener {
    public final OptionsPopup optionsPopup;

    public DialogOptionClickListener(OptionsPopup optionsPopup) {
        this.optionsPopup = optionsPopup;
    }

    @Override
    public final void onClick(View view) {
        OptionsPopup optionsPopup = this.optionsPopup;
        int id = view.getId();
        View contentView = optionsPopup.contentView;
        optionsPopup.listener.onItemClick(contentView, id);
        // Dismissed only after the listener returns, so the popup is still open while the listener
        // runs.
        optionsPopup.popup.dismiss();

    }
}
