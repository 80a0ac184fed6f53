/*
 * Registers an audio file with the media store and makes it the device's default ringtone, alarm
 * or notification sound. Below API 29 it deletes any row already pointing at the file's path,
 * inserts a fresh one, and sets the default to the new row. From API 29 it inserts a row without a
 * path and copies the file's bytes into the output stream the resolver opens for that row. A
 * caught exception shows the device_no_sp toast instead of the success text.
 */
package media.ringtone;

import android.content.ContentValues;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import app.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import com.gallanex.voiceeffects.soundchanger.R;

import kotlin.NoWhenBranchMatchedException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.io.CloseableKt;

public final class RingtoneSaver {
    /**
     * RingtoneType ordinal 0 maps to TYPE_RINGTONE (1), 1 to TYPE_ALARM (4) and 2 to TYPE_NOTIFICATION
     * (2). Reordering RingtoneType changes the mapping. Any other ordinal throws before the try, so it is
     * not turned into a toast.
     */
    public static void saveAudioAs(BaseActivity activity, File file, RingtoneType ringtoneType) {

        int soundType;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(ringtoneType, "ringtoneType");
        int ordinal = ringtoneType.ordinal();
        if (ordinal == 0) {
            soundType = RingtoneManager.TYPE_RINGTONE;
        } else if (ordinal != 1) {
            soundType = RingtoneManager.TYPE_NOTIFICATION;
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            soundType = RingtoneManager.TYPE_ALARM;
        }

        ContentValues contentValues = new ContentValues();
        // The literal keys are MediaStore's TITLE, MIME_TYPE and DATA columns. The MIME type is
        // always audio/ogg, whatever the file actually contains.
        contentValues.put("title", file.getName()); //audio name
        contentValues.put("mime_type", "audio/ogg"); //set mime type
        contentValues.put("_data", file.getAbsolutePath());

        // Only the flag matching soundType is set, so the row is marked for just the chosen use.
        if (RingtoneManager.TYPE_RINGTONE == soundType) {
            contentValues.put("is_ringtone", Boolean.TRUE); // set as ringtone
        } else if (RingtoneManager.TYPE_NOTIFICATION == soundType) {
            contentValues.put("is_notification", Boolean.TRUE);//set as notification
        } else if (RingtoneManager.TYPE_ALARM == soundType) {
            contentValues.put("is_alarm", Boolean.TRUE);//set as alarm tone
        }

        // The string is looked up before the try, so a failure here is not turned into the failure
        // toast.
        String successMessage = activity.getString(R.string.successful);
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt < Build.VERSION_CODES.Q) {
                contentValues.put("_data", file.getAbsolutePath());
                // getContentUriForPath picks the internal or external audio collection from where
                // the path lies. A null result skips the delete and insert, and the default is
                // then set to null.
                Uri contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                if (contentUriForPath != null) {
                    // Removing rows with the same _data first means the file is registered by the
                    // newly inserted row. The path is quoted straight into the selection string.
                    activity.getContentResolver().delete(contentUriForPath, "_data=\"" + file.getAbsolutePath() + "\"", null);
                }
                // setActualDefaultRingtoneUri writes system settings. Without permission to change
                // them it throws, and the outer catch turns that into the failure toast.
                RingtoneManager.setActualDefaultRingtoneUri(activity, soundType, contentUriForPath != null ? activity.getContentResolver().insert(contentUriForPath, contentValues) : null);
                Uri collectionUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                if (collectionUri != null) {
                    activity.getContentResolver().insert(collectionUri, contentValues);
                }
            } else {
                contentValues.remove("_data"); // the row gets a file of its own, not the source file
                // insert may return null. In that case no bytes are copied, and the default is
                // still set, to null, further down.
                Uri insertedUri = activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (insertedUri != null) {
                    OutputStream outputStream = activity.getContentResolver().openOutputStream(insertedUri);
                    try {
                        // The whole file is read into one array sized by file.length(), so it is
                        // held in memory at once.
                        byte[] bytes = new byte[(int) file.length()];
                        try {
                            BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
                            bufferedInputStream.read(bytes, 0, bytes.length);
                            bufferedInputStream.close();
                            if (outputStream != null) {
                                outputStream.write(bytes);
                            }
                            if (outputStream != null) {
                                outputStream.close();
                            }
                            if (outputStream != null) {
                                outputStream.flush();
                            }
                        } catch (IOException e) {
                            // A read or write failure shows the failure toast and returns before
                            // the success toast is reached.
                            Toast.makeText(activity, activity.getString(R.string.device_no_sp), Toast.LENGTH_SHORT).show();
                            CloseableKt.closeFinally(outputStream, null);
                            return;
                        }
                        CloseableKt.closeFinally(outputStream, null);
                    } catch (Throwable th) {
                        // Any other throwable closes the stream and is rethrown. The outer catch
                        // then turns it into the failure toast if it is an Exception.
                        CloseableKt.closeFinally(outputStream, th);
                        throw th;
                    }
                }
                // The newly inserted row becomes the default for soundType.
                RingtoneManager.setActualDefaultRingtoneUri(activity, soundType, insertedUri);
            }
        } catch (Exception e) {
            Toast.makeText(activity, activity.getString(R.string.device_no_sp), Toast.LENGTH_SHORT).show();
            return;
        }

        Toast.makeText(activity, successMessage, Toast.LENGTH_SHORT).show();
    }
}
