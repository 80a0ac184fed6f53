/*
 * Lets the user pick ringtone, alarm or notification and hands the pick to onSelect on Save. Each
 * radio click records its type in selected, checks its own button and unchecks the other two, so
 * exactly one is checked after any tap. Cancel closes without calling onSelect.
 */
package app.dialogs;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.TextView;

import app.base.BaseDialog;
import app.binding.RingtoneTypeBinding;
import utils.ViewClicks;
import com.gallanex.voiceeffects.soundchanger.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import media.ringtone.RingtoneType;

public final class RingtoneDialog extends BaseDialog<RingtoneTypeBinding> {

    /**
     * Called on each Save tap with the chosen type, before the dialog closes.
     */
    public final Function1<? super RingtoneType, Unit> onSelect;
    /**
     * Starts as RINGTONE and is set to that only in the constructor, so a reused instance keeps
     * the last choice, while Save with no tap sends RINGTONE.
     */
    public RingtoneType selected;

    public RingtoneDialog(Activity activity, Function1<? super RingtoneType, Unit> onSelect) {
        super(activity, R.style.ThemeDialog);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.onSelect = onSelect;
        this.selected = RingtoneType.RINGTONE;
    }

    @Override
    public final void onShown() {
        RadioButton rbRingtone = getBinding().ringtone;
        Intrinsics.checkNotNullExpressionValue(rbRingtone, "rbRingtone");
        ViewClicks.setOnClick(rbRingtone, it -> {
            selected = RingtoneType.RINGTONE;
            // Setting all three states on every tap keeps the visible checks in step with
            // selected.
            getBinding().ringtone.setChecked(true);
            getBinding().alarm.setChecked(false);
            getBinding().notification.setChecked(false);
            return Unit.INSTANCE;
        });
        RadioButton rbAlarm = getBinding().alarm;
        Intrinsics.checkNotNullExpressionValue(rbAlarm, "rbAlarm");
        ViewClicks.setOnClick(rbAlarm, it -> {
            selected = RingtoneType.ALARM;
            getBinding().ringtone.setChecked(false);
            getBinding().alarm.setChecked(true);
            getBinding().notification.setChecked(false);
            return Unit.INSTANCE;
        });
        RadioButton rbNotification = getBinding().notification;
        Intrinsics.checkNotNullExpressionValue(rbNotification, "rbNotification");
        ViewClicks.setOnClick(rbNotification, it -> {
            selected = RingtoneType.NOTIFICATION;
            getBinding().ringtone.setChecked(false);
            getBinding().alarm.setChecked(false);
            getBinding().notification.setChecked(true);
            return Unit.INSTANCE;
        });
        TextView tvCancel = getBinding().cancel;
        Intrinsics.checkNotNullExpressionValue(tvCancel, "tvCancel");
        ViewClicks.setOnClick(tvCancel, it -> {
            dismiss();
            return Unit.INSTANCE;
        });
        TextView tvSave = getBinding().save;
        Intrinsics.checkNotNullExpressionValue(tvSave, "tvSave");
        ViewClicks.setOnClick(tvSave, it -> {
            // Passes whatever selected holds at tap time, then closes; for example, tapping Alarm,
            // then Notification, then Save sends NOTIFICATION.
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
