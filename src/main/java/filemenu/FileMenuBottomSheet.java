package filemenu;

import app.base.BaseBottomSheet;
import app.binding.FileOptionsBaseBinding;
import com.gallanex.voiceeffects.soundchanger.ui.my_voice_effect.MySolviRioActivity;
import model.AudioFileItem;

/**
 * The per-file menu of the saved files screen: share, rename, set as ringtone and delete, all for
 * one item. BaseBottomSheet wires the rows to the On*Click actions.
 */
public final class FileMenuBottomSheet extends BaseBottomSheet<FileOptionsBaseBinding> {
    public final MySolviRioActivity activity;
    public final AudioFileItem item;

    public FileMenuBottomSheet(MySolviRioActivity activity, AudioFileItem item) {
        super(activity);
        this.activity = activity;
        this.item = item;
    }
}
