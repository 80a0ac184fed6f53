package app.base;

import android.view.View;

/**
 * Passes the id of the tapped option view, with the popup's anchor view, to the popup's listener.
 */
public final class DialogOptionClickListener implements View.OnClickListener {
    public final OptionsPopup dialog;

    public DialogOptionClickListener(OptionsPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        OptionsPopup dialog = this.dialog;
        int id = view.getId();
        View view2 = dialog.anchorView;
        dialog.listener.onItemClick(view2, id);
        // Dismissed only after the listener returns, so the popup is still open while the listener
        // runs.
        dialog.popup.dismiss();

    }
}
