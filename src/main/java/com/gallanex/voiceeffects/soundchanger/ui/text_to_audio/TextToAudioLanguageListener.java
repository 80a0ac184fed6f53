package com.gallanex.voiceeffects.soundchanger.ui.text_to_audio;

import android.annotation.SuppressLint;
import android.view.View;

import com.gallanex.voiceeffects.soundchanger.R;

import app.base.OptionsPopup;

import app.binding.TextInputBaseBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies the language picked in the list dialog: a two-letter code used for speech and an English
 * label shown on screen.
 */
public final class TextToAudioLanguageListener implements OptionsPopup.OnItemClickListener {
    public final TextToAudioActivity activity;

    public TextToAudioLanguageListener(TextToAudioActivity textToAudioActivity) {
        this.activity = textToAudioActivity;
    }

    /**
     * The labels are literal English text rather than string resources, which is what the
     * SetTextI18n suppression covers.
     */
    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onItemClick(View view, int i) {
        Intrinsics.checkNotNullParameter(view, "v");
        TextToAudioActivity textToAudioActivity = this.activity;
        // The int is compared with view ids, not list positions. An unknown id leaves both
        // language and label unchanged.
        switch (i) {
            case R.id.tv_english:
                // "en", "fr", "hi", "ko" and "es" are ISO 639-1 language codes.
                textToAudioActivity.language = "en";
                ((TextInputBaseBinding) textToAudioActivity.getBinding()).tvLocate.setText("English");
                return;
            case R.id.tv_french:
                textToAudioActivity.language = "fr";
                ((TextInputBaseBinding) textToAudioActivity.getBinding()).tvLocate.setText("French");
                return;
            case R.id.tv_hindi:
                textToAudioActivity.language = "hi";
                ((TextInputBaseBinding) textToAudioActivity.getBinding()).tvLocate.setText("Hindi");
                return;
            case R.id.tv_korean:
                textToAudioActivity.language = "ko";
                ((TextInputBaseBinding) textToAudioActivity.getBinding()).tvLocate.setText("Korean");
                return;
            case R.id.tv_spanish:
                textToAudioActivity.language = "es";
                ((TextInputBaseBinding) textToAudioActivity.getBinding()).tvLocate.setText("Spanish");
                return;
            default:
                return;
        }
    }
}
