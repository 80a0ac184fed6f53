package com.reactlibrary;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.gallanex.voiceeffects.soundchanger.ui.voice_effect.SolviRioActivity;
import com.reactlibrary.basseffect.DBMediaPlayer;
import com.reactlibrary.task.DBTask;
import com.reactlibrary.task.IDBTaskListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The voice effect screen's engine: the effect table of assets/effects.json, the player of the
 * opened file and saving the effected file as a 16-bit PCM WAV file.
 */
public class VoiceChangerModule {
    private final SolviRioActivity activity;
    private final Map<Integer, JSONObject> effects = new HashMap<>();
    private String path;
    private File outputDir;
    private DBMediaPlayer dbMedia;

    public VoiceChangerModule(SolviRioActivity activity) {
        this.activity = activity;
    }

    /** Music/"My Voice Effect", or the app's files folder when that throws or cannot be made, as My voice effects lists. */
    public void createOutputDir() {
        outputDir = outputFolder(activity);
    }

    /** The output folder, made when missing; My voice effects lists it too. */
    public static File outputFolder(Context context) {
        try {
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                    "My Voice Effect");
            if (!folder.exists() && !folder.mkdirs()) {
                throw new IllegalStateException("Cannot make " + folder);
            }
            return folder;
        } catch (Exception e) {
            return context.getFilesDir();
        }
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** Decodes the file; dbMedia stays null when it can't be read. */
    public void createDBMedia() {
        try {
            dbMedia = new DBMediaPlayer(activity, path);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    public DBMediaPlayer getDBMedia() {
        return dbMedia;
    }

    /** Keeps one entry of effects.json under its id. */
    public void insertEffect(String json) {
        try {
            JSONObject entry = new JSONObject(json);
            effects.put(entry.getInt("id"), entry);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void playEffect(int id) {
        dbMedia.setEffect(effects.get(id));
    }

    /**
     * Renders the whole file with the effect's extras and the given pitch (semitones), rate and
     * amplify (percent) into name.wav in the output folder, off the main thread, then hands its
     * path to the callback on the main thread (null when it could not be written).
     */
    public void saveEffect(int id, String name, int pitch, float rate, float amplify,
            final Function1<? super String, Unit> callback) {
        final JSONObject effect = effects.get(id);
        File target = new File(outputDir, name + ".wav");
        for (int i = 1; target.exists(); i++) {
            target = new File(outputDir, name + "_" + i + ".wav");
        }
        final File file = target;
        new DBTask(new IDBTaskListener() {
            private boolean saved;

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onDoInBackground() {
                try {
                    writeWav(file, dbMedia.render(effect, pitch, rate, amplify), dbMedia.getSampleRate());
                    saved = true;
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    file.delete();
                }
            }

            @Override
            public void onPostExecute() {
                if (saved) {
                    MediaScannerConnection.scanFile(activity, new String[] {file.getAbsolutePath()}, null, null);
                }
                callback.invoke(saved ? file.getAbsolutePath() : null);
            }
        }).execute();
    }

    private static void writeWav(File file, short[] samples, int sampleRate) throws IOException {
        ByteBuffer data = ByteBuffer.allocate(44 + samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        data.put("RIFF".getBytes()).putInt(36 + samples.length * 2).put("WAVE".getBytes());
        data.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(sampleRate).putInt(sampleRate * 2).putShort((short) 2).putShort((short) 16);
        data.put("data".getBytes()).putInt(samples.length * 2);
        data.asShortBuffer().put(samples);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data.array());
        }
    }
}
