/*
 * Text prompt for a new name. Save trims the input and passes it to onSave only when something
 * remains; otherwise it warns with a toast and stays open. Cancel closes without calling anything.
 */
package app.dialogs;

import android.app.Activity;
import android.text.Editable;
import android.widget.TextView;

import app.base.BaseDialog;
import app.binding.RenameBinding;
import utils.ViewClicks;
import com.gallanex.voiceeffects.soundchanger.R;
import com.gallanex.voiceeffects.soundchanger.ui.my_voice_effect.MySolviRioRenameAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import utils.ToastHelper;

public final class RenameDialog extends BaseDialog<RenameBinding> {

    /**
     * Supplies the warning string and the toast context when the trimmed input is empty.
     */
    public final Activity activity;
    public final Function1<? super String, Unit> onSave;

    public RenameDialog(Activity activity, MySolviRioRenameAction onSave) {
        super(activity, R.style.ThemeDialog);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.onSave = onSave;
    }

    @Override
    public final void onShown() {
        TextView tvCancel = getBinding().cancel;
        Intrinsics.checkNotNullExpressionValue(tvCancel, "tvCancel");
        ViewClicks.setOnClick(tvCancel, it -> {
            dismiss();
            return Unit.INSTANCE;
        });
        TextView tvSave = getBinding().save;
        Intrinsics.checkNotNullExpressionValue(tvSave, "tvSave");
        ViewClicks.setOnClick(tvSave, it -> {
            Editable text = getBinding().input.getText();
            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
            // Trimming removes leading and trailing whitespace, so "  take 2  " is saved as "take
            // 2", and input of only spaces becomes empty.
            String name = StringsKt.trim(text).toString();
            if (name.length() > 0) {
                onSave.invoke(name);
                dismiss();
            } else {
                String message = activity.getString(R.string.please_enter_text);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                ToastHelper.show(activity, message);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.dialog_rename;
    }
}
