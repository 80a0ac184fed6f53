/*
 * Handles taps in the language options popup of the text-to-audio screen. Each of the five known
 * item ids sets the activity's language field to a two-letter ISO 639-1 code and writes the
 * English language name into the tvLocate label. Other ids are ignored.
 */
package com.gallanex.voiceeffects.soundchanger.ui.text_to_audio;

import android.annotation.SuppressLint;
import android.view.View;

import com.gallanex.voiceeffects.soundchanger.R;

import app.base.OptionsPopup;

import kotlin.jvm.internal.Intrinsics;

public final class TextToAudioLanguageListener implements OptionsPopup.OnItemClickListener {
    public final TextToAudioActivity activity;

    public TextToAudioLanguageListener(TextToAudioActivity textToAudioActivity) {
        this.activity = textToAudioActivity;
    }

    /**
     * SetTextI18n is suppressed because the labels are fixed English literals rather than string
     * resources.
     */
    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onItemClick(View view, int id) {
        // A null view throws here even though the view is not otherwise used.
        Intrinsics.checkNotNullParameter(view, "view");
        TextToAudioActivity textToAudioActivity = this.activity;
        // Code and label are set together so the label names the language in use; for example,
        // tv_korean gives "ko" and "Korean".
        switch (id) {
            case R.id.tv_english:
                textToAudioActivity.language = "en";
                textToAudioActivity.getBinding().tvLocate.setText("English");
                return;
            case R.id.tv_french:
                textToAudioActivity.language = "fr";
                textToAudioActivity.getBinding().tvLocate.setText("French");
                return;
            case R.id.tv_hindi:
                textToAudioActivity.language = "hi";
                textToAudioActivity.getBinding().tvLocate.setText("Hindi");
                return;
            case R.id.tv_korean:
                textToAudioActivity.language = "ko";
                textToAudioActivity.getBinding().tvLocate.setText("Korean");
                return;
            case R.id.tv_spanish:
                textToAudioActivity.language = "es";
                textToAudioActivity.getBinding().tvLocate.setText("Spanish");
                return;
            // Unknown ids leave both the language field and the label unchanged.
            default:
                return;
        }
    }
}
