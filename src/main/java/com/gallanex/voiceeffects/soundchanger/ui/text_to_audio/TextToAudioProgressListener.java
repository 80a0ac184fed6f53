/*
 * Receives text-to-speech synthesis callbacks for one output file. When synthesis finishes, it
 * checks that the file exists and, if so, opens the voice effect screen with its absolute path
 * under EXTRA_PATH_AUDIO. A missing file or a synthesis error shows an error toast instead. Both
 * the done and error paths dismiss the loading dialog the activity holds, when one is set.
 */
package com.gallanex.voiceeffects.soundchanger.ui.text_to_audio;

import android.app.Dialog;
import android.speech.tts.UtteranceProgressListener;
import android.widget.Toast;

import androidx.core.os.BundleKt;

import com.gallanex.voiceeffects.soundchanger.R;
import com.gallanex.voiceeffects.soundchanger.ui.voice_effect.SolviRioActivity;

import java.io.File;

import kotlin.Pair;

public final class TextToAudioProgressListener extends UtteranceProgressListener {
    public final String filePath;
    public final TextToAudioActivity activity;

    /**
     * filePath must be the path synthesis was asked to write, since onDone checks only that
     * location.
     */
    public TextToAudioProgressListener(TextToAudioActivity textToAudioActivity, String filePath) {
        this.filePath = filePath;
        this.activity = textToAudioActivity;
    }

    @Override
    public final void onDone(String utteranceId) {
        File file = new File(this.filePath);
        TextToAudioActivity textToAudioActivity = this.activity;
        // Existence is the only check, so a file of any length counts as success.
        if (file.exists()) {
            textToAudioActivity.startActivityWithSlide(BundleKt.bundleOf(new Pair("EXTRA_PATH_AUDIO", file.getAbsolutePath())), SolviRioActivity.class);
        } else {
            // UtteranceProgressListener callbacks arrive off the main thread, so the toast is
            // posted to the UI thread.
            textToAudioActivity.runOnUiThread(() -> Toast.makeText(textToAudioActivity, textToAudioActivity.getString(R.string.error_create_file_tts), Toast.LENGTH_SHORT).show());
        }
        Dialog dialog = textToAudioActivity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onError(String utteranceId) {
        TextToAudioActivity textToAudioActivity = this.activity;
        textToAudioActivity.runOnUiThread(() -> Toast.makeText(textToAudioActivity, textToAudioActivity.getString(R.string.error_create_file_tts), Toast.LENGTH_SHORT).show());
        // The dialog is dismissed on error too, so the screen does not stay behind it.
        Dialog dialog = textToAudioActivity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Start is ignored; only completion and error change the screen.
     */
    @Override
    public final void onStart(String utteranceId) {
    }
}
