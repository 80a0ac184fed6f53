package app.dialogs;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.TextView;

import app.base.BaseDialog;
import app.binding.RingtoneTypeBinding;
import app.utils.ViewClickHelper;
import com.gallanex.voiceeffects.soundchanger.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import media.ringtone.RingtoneType;

public final class RingtoneDialog extends BaseDialog<RingtoneTypeBinding> {

    public final Function1<? super RingtoneType, Unit> onSelect;
    /**
     * Starts as RINGTONE, so Save without touching any button reports RINGTONE.
     */
    public RingtoneType selected;

    public RingtoneDialog(Activity activity, Function1<? super RingtoneType, Unit> function1) {
        super(activity, R.style.ThemeDialog);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.onSelect = function1;
        this.selected = RingtoneType.RINGTONE;
    }

    @Override
    public final void onShown() {
        RadioButton rbRingtone = getBinding().rbRingtone;
        Intrinsics.checkNotNullExpressionValue(rbRingtone, "rbRingtone");
        ViewClickHelper.setOnClick(rbRingtone, it -> {
            selected = RingtoneType.RINGTONE;
            // Each button handler checks its own option and unchecks the other two, so exactly one
            // stays checked and matches selected.
            getBinding().rbRingtone.setChecked(true);
            getBinding().rbAlarm.setChecked(false);
            getBinding().rbNotification.setChecked(false);
            return Unit.INSTANCE;
        });
        RadioButton rbAlarm = getBinding().rbAlarm;
        Intrinsics.checkNotNullExpressionValue(rbAlarm, "rbAlarm");
        ViewClickHelper.setOnClick(rbAlarm, it -> {
            selected = RingtoneType.ALARM;
            getBinding().rbRingtone.setChecked(false);
            getBinding().rbAlarm.setChecked(true);
            getBinding().rbNotification.setChecked(false);
            return Unit.INSTANCE;
        });
        RadioButton rbNotification = getBinding().rbNotification;
        Intrinsics.checkNotNullExpressionValue(rbNotification, "rbNotification");
        ViewClickHelper.setOnClick(rbNotification, it -> {
            selected = RingtoneType.NOTIFICATION;
            getBinding().rbRingtone.setChecked(false);
            getBinding().rbAlarm.setChecked(false);
            getBinding().rbNotification.setChecked(true);
            return Unit.INSTANCE;
        });
        TextView tvCancel = getBinding().cancel;
        Intrinsics.checkNotNullExpressionValue(tvCancel, "tvCancel");
        // Cancel drops the choice. onSelect is never called.
        ViewClickHelper.setOnClick(tvCancel, it -> {
            dismiss();
            return Unit.INSTANCE;
        });
        TextView tvSave = getBinding().save;
        Intrinsics.checkNotNullExpressionValue(tvSave, "tvSave");
        ViewClickHelper.setOnClick(tvSave, it -> {
            // The choice is delivered only here, once, before the dialog closes.
            onSelect.invoke(selected);
            dismiss();
            return Unit.INSTANCE;
        });
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.dialog_set_as_ringtone;
    }
}
