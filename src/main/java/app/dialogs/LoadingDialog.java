/*
 * Non-cancellable progress dialog that shows the dialog_loading layout in the ThemeDialog1 style,
 * sized from the screen width.
 */
package app.dialogs;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import app.base.BaseDialog;
import app.binding.TitleBinding;
import com.gallanex.voiceeffects.soundchanger.R;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog extends BaseDialog<TitleBinding> {

    public final Activity activity;

    @Override
    public final void onSetup() {
        // The back key cannot close it, so code holding the dialog has to call dismiss.
        setCancelable(false);

        WindowManager.LayoutParams heightParams;

        Window widthWindow = getWindow();
        heightParams = null;
        // getWindow can return null, and then this sizing step is skipped.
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
            // Height also uses widthPixels, so both sides come out equal: on a 1080-pixel-wide
            // display, (int)(1080 * 0.3) gives 324 for each.
            heightParams.height = (int) (metrics.widthPixels * 0.3);
        }
    }

    public LoadingDialog(Activity activity) {
        super(activity, R.style.ThemeDialog1);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.dialog_loading;
    }
}
