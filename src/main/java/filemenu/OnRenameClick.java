/*
 * Handles a tap on the file menu's rename row. It ignores the view, closes the sheet, then opens a
 * RenameDialog whose action renames the sheet's item in the sheet's activity.
 */
package filemenu;

import app.dialogs.RenameDialog;
import com.gallanex.voiceeffects.soundchanger.ui.my_voice_effect.MySolviRioRenameAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Closes the menu and asks for the file's new name.
 */
public final class OnRenameClick extends Lambda implements Function1 {
    public final FileMenuBottomSheet sheet;

    public OnRenameClick(FileMenuBottomSheet sheet) {
        super(1);
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object view) {
        // The sheet is dismissed before the dialog opens, so only the dialog stays on screen.
        sheet.dismiss();
        new RenameDialog(sheet.activity, new MySolviRioRenameAction(sheet.item, sheet.activity)).show();
        return Unit.INSTANCE;
    }
}
