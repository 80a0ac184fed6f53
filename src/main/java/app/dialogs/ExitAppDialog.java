/*
 * Asks whether to leave the app: the exit view hands off to ActionClickListener with type 0, which
 * dismisses this dialog and finishes the activity stored here.
 */
package app.dialogs;

import android.app.Activity;

import app.base.BaseDialog;
import app.binding.ExitDialogBaseBinding;
import com.gallanex.voiceeffects.soundchanger.R;
import kotlin.jvm.internal.Intrinsics;

public final class ExitAppDialog extends BaseDialog<ExitDialogBaseBinding> {
    public static final int ID = 0;
    /**
     * Read by ActionClickListener, which calls finishAffinity and finish on it after dismissing.
     */
    public final Activity activity;

    public ExitAppDialog(Activity activity) {
        super(activity, R.style.ThemeDialog);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public final void onShown() {
        ExitDialogBaseBinding binding = getBinding();
        binding.tvExit.setOnClickListener(new ActionClickListener(0, this));
        // Cancel only closes this dialog.
        getBinding().tvCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.dialog_exit_app;
    }
}
