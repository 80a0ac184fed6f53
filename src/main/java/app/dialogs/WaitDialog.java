/*
 * Confirmation dialog for the recording screen: OK invokes the callback handed in and then closes,
 * and Cancel closes with nothing else done.
 */
package app.dialogs;

import android.widget.TextView;

import app.base.BaseDialog;
import app.binding.WaitDialogBaseBinding;
import utils.ViewClicks;
import com.gallanex.voiceeffects.soundchanger.R;
import com.gallanex.voiceeffects.soundchanger.ui.record_audio.RecordAudioActivity;
import com.gallanex.voiceeffects.soundchanger.ui.record_audio.RecordAudioDiscardAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class WaitDialog extends BaseDialog<WaitDialogBaseBinding> {

    /**
     * Runs ahead of dismiss on each OK tap, while the dialog is still visible.
     */
    public final Function0<Unit> onConfirm;

    /**
     * The activity is only null-checked and passed up to the base dialog; no reference is kept.
     */
    public WaitDialog(RecordAudioActivity activity, RecordAudioDiscardAction onConfirm) {
        super(activity, R.style.ThemeDialog);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.onConfirm = onConfirm;
    }

    @Override
    public final void onShown() {
        TextView tvCancel = getBinding().cancel;
        Intrinsics.checkNotNullExpressionValue(tvCancel, "tvCancel");
        ViewClicks.setOnClick(tvCancel, it -> {
            dismiss();
            return Unit.INSTANCE;
        });
        TextView tvOk = getBinding().ok;
        Intrinsics.checkNotNullExpressionValue(tvOk, "tvOk");
        ViewClicks.setOnClick(tvOk, it -> {
            onConfirm.invoke();
            dismiss();
            return Unit.INSTANCE;
        });
    }

    @Override
    public final int getLayoutResId() {
        // The binding for dialog_wait has to provide the cancel and ok views used in onShown.
        return R.layout.dialog_wait;
    }
}
