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
    public static void saveAudioAs(BaseActivity baseActivity, File file, RingtoneType ringtoneType) {

        int iType;
        Intrinsics.checkNotNullParameter(baseActivity, "context");
        Intrinsics.checkNotNullParameter(ringtoneType, "typeString");
        int i = ringtoneType.ordinal();
        if (i == 0) {
            iType = 1;
        } else if (i != 1) {
            iType = 2;
            if (i != 2) {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            iType = 4;
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put("title", file.getName()); //audio name
        // The MIME type is always audio/ogg, whatever the file's extension.
        contentValues.put("mime_type", "audio/ogg"); //set mime type
        contentValues.put("_data", file.getAbsolutePath());

        if (RingtoneManager.TYPE_RINGTONE == iType) {
            contentValues.put("is_ringtone", Boolean.TRUE); // set as ringtone
        } else if (RingtoneManager.TYPE_NOTIFICATION == iType) {
            contentValues.put("is_notification", Boolean.TRUE);//set as notification
        } else if (RingtoneManager.TYPE_ALARM == iType) {
            contentValues.put("is_alarm", Boolean.TRUE);//set as alarm tone
        }

        String str = baseActivity.getString(R.string.successful);
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            // Before API 29 the MediaStore row points at the file through _data. Any row with the
            // same path is deleted first so the insert does not collide with it.
            if (sdkInt < 29) {
                contentValues.put("_data", file.getAbsolutePath());
                Uri contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                if (contentUriForPath != null) {
                    baseActivity.getContentResolver().delete(contentUriForPath, "_data=\"" + file.getAbsolutePath() + "\"", null);
                }
                RingtoneManager.setActualDefaultRingtoneUri(baseActivity, iType, contentUriForPath != null ? baseActivity.getContentResolver().insert(contentUriForPath, contentValues) : null);
                Uri contentUriForPath2 = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                if (contentUriForPath2 != null) {
                    baseActivity.getContentResolver().insert(contentUriForPath2, contentValues);
                }
            } else {
                // From API 29 on, a new row is inserted and the file's bytes are copied through
                // the resolver's stream.
                contentValues.remove("_data"); // the row gets a file of its own, not the source file
                Uri uriInsert = baseActivity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (uriInsert != null) {
                    OutputStream outputStreamOpenOutputStream = baseActivity.getContentResolver().openOutputStream(uriInsert);
                    try {
                        // The whole file is buffered in memory at once.
                        byte[] bArr = new byte[(int) file.length()];
                        try {
                            BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
                            bufferedInputStream.read(bArr, 0, bArr.length);
                            bufferedInputStream.close();
                            if (outputStreamOpenOutputStream != null) {
                                outputStreamOpenOutputStream.write(bArr);
                            }
                            if (outputStreamOpenOutputStream != null) {
                                outputStreamOpenOutputStream.close();
                            }
                            if (outputStreamOpenOutputStream != null) {
                                outputStreamOpenOutputStream.flush();
                            }
                        } catch (IOException unused) {
                            // On a copy failure the error toast is shown and the default tone is
                            // left unchanged.
                            Toast.makeText(baseActivity, baseActivity.getString(R.string.device_no_sp), Toast.LENGTH_SHORT).show();
                            CloseableKt.closeFinally(outputStreamOpenOutputStream, null);
                            return;
                        }
                        CloseableKt.closeFinally(outputStreamOpenOutputStream, null);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(outputStreamOpenOutputStream, th);
                        throw th;
                    }
                }
                RingtoneManager.setActualDefaultRingtoneUri(baseActivity, iType, uriInsert);
            }
        } catch (Exception unused2) {
            // Any other exception also ends in this toast, including one from writing the system
            // default.
            Toast.makeText(baseActivity, baseActivity.getString(R.string.device_no_sp), Toast.LENGTH_SHORT).show();
            return;
        }

        // The success toast appears only when nothing above threw.
        Toast.makeText(baseActivity, str, Toast.LENGTH_SHORT).show();
    }
}
