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
        setCancelable(false);

        WindowManager.LayoutParams layoutParams;

        Window window0 = getWindow();
        layoutParams = null;
        WindowManager.LayoutParams lp0 = window0 != null ? window0.getAttributes() : null;
        if (lp0 != null) {
            DisplayMetrics dm0 = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm0);
            // Both width and height come from the screen width, so the dialog is a square. For
            // example, a 1080 px wide screen gives 324 × 324.
            lp0.width = (int) ((double) (dm0.widthPixels) * 0.3);
        }

        Window window1 = getWindow();
        if (window1 != null) {
            layoutParams = window1.getAttributes();
        }
        if (layoutParams != null) {
            DisplayMetrics dm1 = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm1);
            layoutParams.height = (int) ((double) (dm1.widthPixels) * 0.3);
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
