/*
 * Confirmation dialog for a delete: the delete view runs the onConfirm callback from the caller
 * and then closes, while cancel only closes.
 */
package app.dialogs;

import android.app.Activity;
import android.widget.TextView;

import app.base.BaseDialog;
import app.binding.DeleteDialogBaseBinding;
import utils.ViewClicks;
import com.gallanex.voiceeffects.soundchanger.R;
import com.gallanex.voiceeffects.soundchanger.ui.my_voice_effect.MySolviRioDeleteAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteDialog extends BaseDialog<DeleteDialogBaseBinding> {

    /**
     * Runs on each tap on delete, before dismiss, so the callback sees the dialog still showing.
     */
    public final Function0<Unit> onConfirm;

    /**
     * The activity is checked for null and handed to the base dialog but not kept here.
     */
    public DeleteDialog(Activity activity, MySolviRioDeleteAction onConfirm) {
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
        TextView tvDelete = getBinding().tvDelete;
        Intrinsics.checkNotNullExpressionValue(tvDelete, "tvDelete");
        ViewClicks.setOnClick(tvDelete, it -> {
            onConfirm.invoke();
            dismiss();
            return Unit.INSTANCE;
        });
    }

    @Override
    public final int getLayoutResId() {
        // The binding for this layout must supply the tvCancel and tvDelete views wired in
        // onShown.
        return R.layout.dialog_delete;
    }
}
