/*
 * Handles a tap on the file menu's ringtone row. It ignores the view, closes the sheet, then opens
 * a RingtoneDialog whose save action applies the choice to the sheet's item.
 */
package filemenu;

import app.dialogs.RingtoneDialog;
import com.gallanex.voiceeffects.soundchanger.ui.my_voice_effect.MySolviRioSaveAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Closes the menu and asks which system sound the file becomes.
 */
public final class OnSetRingtoneClick extends Lambda implements Function1 {
    public final FileMenuBottomSheet sheet;

    public OnSetRingtoneClick(FileMenuBottomSheet sheet) {
        super(1);
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object view) {
        sheet.dismiss();
        // The dialog only receives the save action here; the choice of RingtoneType is made inside
        // it.
        new RingtoneDialog(sheet.activity, new MySolviRioSaveAction(sheet.item, sheet.activity)).show();
        return Unit.INSTANCE;
    }
}
