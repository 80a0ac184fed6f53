/*
 * Takes the system sound type the user picked and installs the activity's current audio file as
 * that sound through RingtoneSaver. On Android 6.0 and later it first checks the write-settings
 * permission. When that permission is missing, the callback opens the system permission screen for
 * this package instead of saving. Earlier versions save directly.
 */
package com.gallanex.voiceeffects.soundchanger.ui.audio_saved;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import media.ringtone.RingtoneSaver;
import media.ringtone.RingtoneType;

public final class AudioSavedFileSaveHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final AudioSavedActivity activity;

    public AudioSavedFileSaveHandler(AudioSavedActivity audioSavedActivity) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes exactly one argument.
        super(1);
        this.activity = audioSavedActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        // The argument arrives untyped through Function1, so anything other than a RingtoneType
        // fails here with ClassCastException, and a null fails the check below.
        RingtoneType type = (RingtoneType) obj;
        Intrinsics.checkNotNullParameter(type, "type");
        int sdkInt = Build.VERSION.SDK_INT;
        AudioSavedActivity activity = this.activity;
        if (sdkInt >= Build.VERSION_CODES.M) {
            // Setting a system sound needs the "modify system settings" permission
            if (!Settings.System.canWrite(activity)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                // The package: URI opens the permission page for this app alone rather than the
                // general list.
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                // On this path nothing is saved, so the user
                // has to pick the type again after granting the permission.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } else {
                // The path is read from the activity when the callback runs, not when it was
                // created.
                RingtoneSaver.saveAudioAs(activity, new File(activity.filePath), type);
            }
        } else {
            RingtoneSaver.saveAudioAs(activity, new File(activity.filePath), type);
        }
        return Unit.INSTANCE;
    }
}
