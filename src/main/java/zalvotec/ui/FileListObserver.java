/*
 * Observes a list of audio items and copies each non-empty list into the activity's adapter, then
 * asks the adapter to redraw.
 */
package zalvotec.ui;

import androidx.lifecycle.Observer;

import app.filelist.FileAudioAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.gallanex.voiceeffects.soundchanger.ui.open_file_audio.ZalvoTecActivity;

import java.util.ArrayList;
import java.util.List;

public final class FileListObserver implements Observer {

    public final ZalvoTecActivity activity;

    public FileListObserver(ZalvoTecActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        ZalvoTecActivity zalvoTecActivity = this.activity;
        Intrinsics.checkNotNullParameter(zalvoTecActivity, "activity");
        // A null list throws here rather than clearing the adapter.
        Intrinsics.checkNotNull(list);
        // An empty list leaves the previously shown items in place.
        if (!list.isEmpty()) {
            FileAudioAdapter fileAudioAdapter = zalvoTecActivity.audioAdapter;
            // If the adapter has not been created yet, the update is dropped, not queued.
            if (fileAudioAdapter != null) {
                ArrayList items = fileAudioAdapter.items;
                // Clear then addAll replaces the adapter's contents in place, so the adapter keeps
                // its own list instance.
                items.clear();
                items.addAll(list);
                fileAudioAdapter.notifyDataSetChanged();
            }
        }
    }
}
