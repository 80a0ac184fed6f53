/*
 * Screen that speaks typed text with the platform TextToSpeech engine or renders it to a WAV file.
 * The shared tts engine is created lazily, with a loading dialog shown while it starts. Play, save
 * and the language popup all work through that engine and through the language code. A play tap
 * speaks the text, or, when pendingStop is set, clears the flag and stops speech instead. Speech
 * stops on back and in onStop, and the engine is shut down in onDestroy.
 */
package com.gallanex.voiceeffects.soundchanger.ui.text_to_audio

import android.media.AudioManager
import android.os.Bundle
import android.os.Environment
import android.speech.tts.TextToSpeech
import android.view.Gravity
import android.widget.Toast
import app.base.BaseActivity
import app.base.OptionsPopup
import app.binding.TextInputBaseBinding
import com.gallanex.voiceeffects.soundchanger.R
import java.io.File
import java.util.Calendar
import java.util.Locale
import speech.TtsInitListener
import speech.TtsProgressListener
import utils.ToastHelper
import utils.setOnClickThrottle

class TextToAudioActivity  : BaseActivity<TextInputBaseBinding>() {

    /**
     * Null until onResume or the first play tap creates it.
     */
    var tts: TextToSpeech? = null
    /**
     * When true, the next play tap stops speech rather than speaking. Only cleared in this file.
     */
    var pendingStop = false
    /**
     * A plain public field holding the code passed to Locale. It defaults to "en".
     */
    @JvmField
    var language = "en"

    override fun getLayoutResId(): Int {
        return R.layout.activity_text_to_audio
    }

    override fun onResume() {
        super.onResume()
        // The null check means only one engine is built across repeated resumes. Initialization
        // finishes asynchronously through TtsInitListener.
        if (tts == null) {
            showLoadingDialog()
            tts = TextToSpeech(this, TtsInitListener(this))
        }
    }

    override fun onViewReady() {
        binding.ivBack.setOnClickThrottle {
            onBackPressed()
        }

        binding.imvPlayText.setOnClickThrottle {
            val text = binding.input.text.toString().trim()

            if(text.isNotEmpty()) {
                if (!pendingStop) {
                    if (tts == null) {
                        showLoadingDialog()
                        tts = TextToSpeech(this, TtsInitListener(this))
                    }

                    // Millisecond time as text gives each speak call its own utterance id.
                    val utteranceId = Calendar.getInstance().timeInMillis.toString()
                    val ttsParams = Bundle()
                    ttsParams.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC)
                    // The language is applied again on every tap, so a choice from the popup takes
                    // effect on the next speak.
                    tts?.setLanguage(Locale(language))
                    tts?.setOnUtteranceProgressListener(TtsProgressListener(this))
                    // QUEUE_FLUSH drops any utterance still playing or queued, so repeated taps
                    // restart speech instead of stacking it.
                    tts?.speak(text, TextToSpeech.QUEUE_FLUSH, ttsParams, utteranceId)
                } else {
                    pendingStop = false
                    stopSpeech()
                }
            }else{
                ToastHelper.show(this, getString(R.string.please_enter_text))
            }
        }

        binding.tvNext.setOnClickThrottle {
            val text = binding.input.text.toString().trim()

            if(text.isNotEmpty()) {
                // Playback is stopped before synthesis. Only this path checks the setLanguage
                // result.
                stopSpeech()
                val result = tts?.setLanguage(Locale(language))
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Toast.makeText(
                        this,
                        getString(R.string.language_is_not_supported),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {

                    val param = Bundle()
                    // The text itself serves as the utterance id, both here and as the last
                    // argument to synthesizeToFile.
                    param.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, text)
                    // The code tries a "My Voice TTS" folder under the public Music directory. If
                    // mkdirs fails, check throws, and that or any other exception falls back to
                    // the app's private files directory.
                    val path = try {
                        val musicDir = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_MUSIC
                        )
                        val directory = File(musicDir, "My Voice TTS")
                        if (!directory.exists()) check(directory.mkdirs())
                        directory.absolutePath
                    } catch (e: Exception) {
                        filesDir.absolutePath
                    }
                    // The name uses whole seconds, so 1700000000 becomes voice_1700000000.wav. Two
                    // saves within one second get the same path.
                    val output = "$path/${
                        String.format(
                            "voice_%1\$s",
                            System.currentTimeMillis() / 1000
                        )
                    }.wav"

                    showLoadingDialog()
                    // The listener replaces the speaking one before synthesis starts, so the file
                    // callbacks reach the listener that holds the output path.
                    val progressListener = TextToAudioProgressListener(this, output)
                    tts?.setOnUtteranceProgressListener(progressListener)
                    tts?.synthesizeToFile(text, param, File(output), text)
                }
            }else{
                ToastHelper.show(this, getString(R.string.please_enter_text))
            }
        }

        binding.tvLocate.setOnClickThrottle {
            val listener = TextToAudioLanguageListener(this)
            val languagePopup = OptionsPopup(this, listener)
            val anchor = binding.tvLocate
            val popupWindow = languagePopup.window
            // The x offset of anchor width minus popup width lines up the right edges. The y
            // offset of 10 drops the popup slightly below the anchor.
            popupWindow.showAsDropDown(anchor, anchor.width - popupWindow.width, 10, Gravity.TOP or Gravity.RIGHT)
        }

    }


    /**
     * Does nothing unless the engine exists and is speaking. It then stops speech and restores the
     * play icon.
     */
    fun stopSpeech() {
        if (tts != null && tts?.isSpeaking == true) {
            tts?.stop()
            binding.imvPlayText.setImageResource(R.drawable.ic_play_text_to_audio)
        }
    }


    override fun onBackPressed() {
        // An exception while stopping speech is logged so that the screen still finishes.
        try {
            stopSpeech()
        }catch (e: Exception) {
            e.printStackTrace()
        }
        finishWithSlideOut()
    }

    override fun onStop() {
        super.onStop()
        // Speech ends once the screen is no longer visible.
        stopSpeech()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the engine's resources.
        tts?.shutdown()
    }

}
