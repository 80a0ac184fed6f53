/*
 * Two-button confirmation shown by the recording screen: OK runs the callback passed in and
 * closes, and Cancel just closes.
 */
package app.dialogs;

import android.widget.TextView;

import app.base.BaseDialog;
import app.binding.TwoButtonDialogBaseBinding;
import utils.ViewClicks;
import com.gallanex.voiceeffects.soundchanger.R;
import com.gallanex.voiceeffects.soundchanger.ui.record_audio.RecordAudioActivity;
import com.gallanex.voiceeffects.soundchanger.ui.record_audio.RecordAudioResetAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RecordCancelDialog extends BaseDialog<TwoButtonDialogBaseBinding> {

    /**
     * Invoked before dismiss, so it runs while the dialog is still on screen.
     */
    public final Function0<Unit> onConfirm;

    /**
     * Only the activity's nullness is checked; it goes to the base dialog and is not stored.
     */
    public RecordCancelDialog(RecordAudioActivity activity, RecordAudioResetAction onConfirm) {
        super(activity, R.style.ThemeDialog);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.onConfirm = onConfirm;
    }

    @Override
    public final void onShown() {
        TextView tvCancel = getBinding().tvCancel;
        Intrinsics.checkNotNullExpressionValue(tvCancel, "tvCancel");
        ViewClicks.setOnClick(tvCancel, it -> {
            dismiss();
            return Unit.INSTANCE;
        });
        TextView tvOk = getBinding().tvOk;
        Intrinsics.checkNotNullExpressionValue(tvOk, "tvOk");
        ViewClicks.setOnClick(tvOk, it -> {
            onConfirm.invoke();
            dismiss();
            return Unit.INSTANCE;
        });
    }

    @Override
    public final int getLayoutResId() {
        // The binding for this layout must expose tvCancel and tvOk, wired in onShown.
        return R.layout.dialog_cancel;
    }
}
