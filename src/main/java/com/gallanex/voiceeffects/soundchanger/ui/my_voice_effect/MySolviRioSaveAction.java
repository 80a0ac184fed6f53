/*
 * Installs a saved audio item as the system sound type the user picked, using RingtoneSaver. The
 * flow matches the audio-saved screen's handler, except that the file path comes from the list
 * item captured at construction rather than from the activity. On Android 6.0 and later without
 * the write-settings permission, it only opens the system permission screen for this package. The
 * user must then choose the type again after granting it.
 */
package com.gallanex.voiceeffects.soundchanger.ui.my_voice_effect;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.AudioFileItem;

import media.ringtone.RingtoneSaver;
import media.ringtone.RingtoneType;

public final class MySolviRioSaveAction extends Lambda implements Function1 {
    public final MySolviRioActivity activity;
    public final AudioFileItem item;

    public MySolviRioSaveAction(AudioFileItem audioFileItem, MySolviRioActivity mySolviRioActivity) {
        super(1);
        this.activity = mySolviRioActivity;
        this.item = audioFileItem;
    }

    @Override
    public final Object invoke(Object obj) {
        // A value other than a RingtoneType fails this cast with ClassCastException; a null fails
        // the check below.
        RingtoneType type = (RingtoneType) obj;
        Intrinsics.checkNotNullParameter(type, "type");
        AudioFileItem audioFileItem = this.item;
        MySolviRioActivity mySolviRioActivity = this.activity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Setting a system sound needs the "modify system settings" permission
            if (!Settings.System.canWrite(mySolviRioActivity)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + mySolviRioActivity.getPackageName()));
                // NEW_TASK starts the settings screen as its own task. No result is awaited, so
                // the save is not retried on return.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mySolviRioActivity.startActivity(intent);
            } else {
                // Both save branches pass the same file and type; only the permission check
                // depends on the version.
                RingtoneSaver.saveAudioAs(mySolviRioActivity, new File(audioFileItem.filePath), type);
            }
        } else {
            RingtoneSaver.saveAudioAs(mySolviRioActivity, new File(audioFileItem.filePath), type);
        }
        return Unit.INSTANCE;
    }
}
