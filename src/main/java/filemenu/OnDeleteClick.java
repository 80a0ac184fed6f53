/*
 * Handles a tap on the file menu's delete row. The tapped view is ignored: it closes the sheet,
 * then opens a DeleteDialog holding a delete action for the sheet's item and activity.
 */
package filemenu;

import app.dialogs.DeleteDialog;
import com.gallanex.voiceeffects.soundchanger.ui.my_voice_effect.MySolviRioDeleteAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Closes the menu and asks to confirm deleting the file.
 */
public final class OnDeleteClick extends Lambda implements Function1 {
    public final FileMenuBottomSheet sheet;

    public OnDeleteClick(FileMenuBottomSheet sheet) {
        // Arity one matches the single view argument of Function1.
        super(1);
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object view) {
        sheet.dismiss();
        new DeleteDialog(sheet.activity, new MySolviRioDeleteAction(sheet.item, sheet.activity)).show();
        // A Kotlin callback that returns Unit expects Unit.INSTANCE when implemented in Java.
        return Unit.INSTANCE;
    }
}
