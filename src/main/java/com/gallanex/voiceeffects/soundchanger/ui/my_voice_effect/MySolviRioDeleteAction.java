/*
 * Deletes one saved audio file, removes it from the list adapter, then empties the view model's
 * audio list and reloads it from the app's music folder. The reload reads the list back from
 * storage after the delete, so the view model reflects what is on disk. The folder steps match
 * those in the rename action of this package.
 */
package com.gallanex.voiceeffects.soundchanger.ui.my_voice_effect;

import android.os.Environment;

import app.filelist.FileAudioAdapter;

import java.io.File;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.AudioFileItem;

public final class MySolviRioDeleteAction extends Lambda implements Function0 {
    public final AudioFileItem item;
    public final MySolviRioActivity activity;

    public MySolviRioDeleteAction(AudioFileItem audioFileItem, MySolviRioActivity mySolviRioActivity) {
        super(0);
        this.item = audioFileItem;
        this.activity = mySolviRioActivity;
    }

    @Override
    public final Object invoke() {
        // The list is updated whatever delete returns.
        new File(this.item.filePath).delete();
        MySolviRioActivity mySolviRioActivity = this.activity;
        FileAudioAdapter fileAudioAdapter = mySolviRioActivity.adapter;
        // When the activity has no adapter yet, only the view model is refreshed.
        if (fileAudioAdapter != null) {
            fileAudioAdapter.items.remove(this.item);
            fileAudioAdapter.notifyDataSetChanged();
        }
        MySolviRioViewModel viewModel = mySolviRioActivity.getViewModel();
        // Clearing the list and posting an empty one first gives observers an empty state before
        // the reload fills it again.
        viewModel.audios.clear();
        viewModel.audiosLiveData.setValue(EmptyList.INSTANCE);
        MySolviRioViewModel reloadViewModel = mySolviRioActivity.getViewModel();
        String pathFolder;
        // Falls back to internal storage when the public music folder is unavailable
        try {
            // The folder is Music/My Voice Effect on shared storage. It is created when missing so
            // the reload has a directory to scan.
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                    "My Voice Effect");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            pathFolder = folder.getAbsolutePath();
            Intrinsics.checkNotNull(pathFolder);
        } catch (Exception e) {
            pathFolder = mySolviRioActivity.getFilesDir().getAbsolutePath();
            Intrinsics.checkNotNull(pathFolder);
        }
        reloadViewModel.loadAudiosFromStorage(mySolviRioActivity, pathFolder);
        return Unit.INSTANCE;
    }
}
