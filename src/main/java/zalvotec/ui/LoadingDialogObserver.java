/*
 * Shows the activity's loading dialog when the observed value is true and dismisses it when the
 * value is false.
 */
package zalvotec.ui;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import com.gallanex.voiceeffects.soundchanger.ui.open_file_audio.ZalvoTecActivity;

public final class LoadingDialogObserver implements Observer {

    public final ZalvoTecActivity activity;

    public LoadingDialogObserver(ZalvoTecActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        BaseActivity baseActivity = this.activity;
        Intrinsics.checkNotNullParameter(baseActivity, "activity");
        // A null value throws here instead of being treated as false.
        Intrinsics.checkNotNull(bool);
        if (bool.booleanValue()) {
            baseActivity.showLoadingDialog();
            return;
        }

        // The dialog is null if it was never shown, in which case a false value does nothing.
        Dialog dialog = baseActivity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
