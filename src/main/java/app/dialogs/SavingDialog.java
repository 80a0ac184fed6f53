/*
 * Non-cancellable progress dialog that reuses the dialog_loading layout, retitled with the saving
 * string and sized from the screen width.
 */
package app.dialogs;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import app.base.BaseDialog;
import app.binding.TitleBinding;
import com.gallanex.voiceeffects.soundchanger.R;
import com.gallanex.voiceeffects.soundchanger.ui.voice_effect.SolviRioActivity;

public final class SavingDialog extends BaseDialog<TitleBinding> {

    public final Activity activity;

    @Override
    public final void onSetup() {
        // The back key cannot close it, so whoever opens it must dismiss it when saving ends.
        setCancelable(false);

        WindowManager.LayoutParams heightParams;

        Window widthWindow = getWindow();
        heightParams = null;
        // With no window the width step is skipped, and the height block below checks again.
        WindowManager.LayoutParams widthParams = widthWindow != null ? widthWindow.getAttributes() : null;
        if (widthParams != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            widthParams.width = (int) (metrics.widthPixels * 0.3);
        }

        Window heightWindow = getWindow();
        if (heightWindow != null) {
            heightParams = heightWindow.getAttributes();
        }
        if (heightParams != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Both sides use widthPixels times 0.3, truncated by the int cast: a 720-pixel-wide
            // display gives 216 for both width and height.
            heightParams.height = (int) (metrics.widthPixels * 0.3);
        }

        // The saving label is what separates this dialog from LoadingDialog, which uses the same
        // layout.
        getBinding().title.setText(activity.getString(R.string.saving));
    }

    public SavingDialog(SolviRioActivity activity) {
        super(activity, R.style.ThemeDialog1);
        this.activity = activity;
    }


    @Override
    public final int getLayoutResId() {
        return R.layout.dialog_loading;
    }
}
