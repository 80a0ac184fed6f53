/*
 * Handles a tap on the file menu's share row. It closes the sheet and runs a share action for the
 * sheet's item at once, with no dialog in between.
 */
package filemenu;

import com.gallanex.voiceeffects.soundchanger.ui.my_voice_effect.MySolviRioShareAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Closes the menu and shares its file.
 */
public final class OnShareClick extends Lambda implements Function1 {
    public final FileMenuBottomSheet sheet;

    public OnShareClick(FileMenuBottomSheet sheet) {
        super(1);
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object view) {
        sheet.dismiss();
        // The action is built and invoked in one step and is not kept afterwards.
        new MySolviRioShareAction(sheet.item, sheet.activity).invoke();
        return Unit.INSTANCE;
    }
}
