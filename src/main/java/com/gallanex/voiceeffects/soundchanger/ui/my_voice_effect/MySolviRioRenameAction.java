/*
 * Renames a saved audio item after checking that the new name holds only ASCII letters, digits and
 * spaces, then refreshes the screen's list. The rename sets the item's display-name column through
 * the content resolver, and only on Android 11 and later. On older versions the list is still
 * reloaded, but nothing is renamed. An invalid name shows an error toast and changes nothing.
 */
package com.gallanex.voiceeffects.soundchanger.ui.my_voice_effect;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.gallanex.voiceeffects.soundchanger.R;

import java.io.File;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.AudioFileItem;

public final class MySolviRioRenameAction extends Lambda implements Function1 {
    public final MySolviRioActivity activity;
    public final AudioFileItem item;

    public MySolviRioRenameAction(AudioFileItem audioFileItem, MySolviRioActivity mySolviRioActivity) {
        // Arity 1: invoke takes the new name as its single argument.
        super(1);
        this.activity = mySolviRioActivity;
        this.item = audioFileItem;
    }

    @Override
    public final Object invoke(Object obj) {
        String name = (String) obj;
        Intrinsics.checkNotNullParameter(name, "name");
        // find() succeeds on any character outside letters, digits and space. So "My clip 2"
        // passes, while "clip.mp3" or "é" is rejected. An empty string has no such character and
        // passes.
        if (!Pattern.compile("[^a-zA-Z0-9 ]").matcher(name).find()) {
            Uri uri = this.item.uri;
            // The item must carry a content Uri; a null one throws here before anything is
            // written.
            Intrinsics.checkNotNull(uri);
            ContentValues values = new ContentValues();
            // _display_name is the MediaStore display-name column, the file name shown to users.
            values.put("_display_name", name);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // This update overload, which takes a Bundle of query extras, exists from API 30,
                // hence the version check. Null extras mean the Uri alone selects the row.
                this.activity.getContentResolver().update(uri, values, null);
            }
            MySolviRioViewModel viewModel = this.activity.getViewModel();
            // As in the delete action, the list is emptied, then reloaded from the music folder so
            // the new name can show.
            viewModel.audios.clear();
            viewModel.audiosLiveData.setValue(EmptyList.INSTANCE);
            MySolviRioViewModel reloadViewModel = this.activity.getViewModel();
            String pathFolder;
            // Falls back to internal storage when the public music folder is unavailable
            try {
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                        "My Voice Effect");
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                pathFolder = folder.getAbsolutePath();
                Intrinsics.checkNotNull(pathFolder);
            } catch (Exception e) {
                pathFolder = this.activity.getFilesDir().getAbsolutePath();
                Intrinsics.checkNotNull(pathFolder);
            }
            reloadViewModel.loadAudiosFromStorage(this.activity, pathFolder);
        } else {
            // Nothing is renamed or reloaded on this branch.
            Toast.makeText(this.activity, this.activity.getString(R.string.text_show_error), Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
