/*
 * Exercises the text-to-audio screen with a shadow TTS engine: open() reaches the screen from the
 * main screen's button, and engine reads the shadow of the last TextToSpeech created, the one
 * belonging to the screen just built. Tests fire init results through the captured OnInitListener,
 * set the input text and click views. They then check what the engine spoke or wrote to a file,
 * the play icon, toasts, the language popup and the intent to SolviRioActivity. tap moves the
 * shadow clock 600 ms without running looper tasks, so posted work runs only where a test idles or
 * steps the looper.
 */
package com.gallanex.voiceeffects.soundchanger.ui.text_to_audio

import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import com.gallanex.voiceeffects.soundchanger.R
import com.gallanex.voiceeffects.soundchanger.ui.main.MainActivity
import com.gallanex.voiceeffects.soundchanger.ui.voice_effect.SolviRioActivity
import java.io.File
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TextToAudioTest.SpeakingTts::class])
class TextToAudioTest {
    /** The host's engine, which also answers isSpeaking as a device does (speaking until stopped). */
    @Implements(TextToSpeech::class)
    class SpeakingTts : ShadowTextToSpeech() {
        /**
         * Reads true from the first speak until stop, so the screen's next play tap takes the stop
         * path.
         */
        @Implementation
        protected fun isSpeaking(): Boolean = lastSpokenText != null && !isStopped
    }

    private fun open(): TextToAudioActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.view_text_to_audio).performClick()
        return Robolectric.buildActivity(TextToAudioActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * A getter, so each use looks up the newest engine instead of holding one.
     */
    private val engine get() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())

    private fun tap(screen: TextToAudioActivity, id: Int) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        screen.findViewById<View>(id).performClick()
    }

    /**
     * Gives the resource id of the play button's current drawable.
     */
    private fun icon(screen: TextToAudioActivity) = shadowOf(screen.binding.imvPlayText.drawable).createdFromResId

    @Test
    fun speaksStopsAndHandsTheExportToTheVoiceEffectScreen() {
        val screen = open()
        // A loading dialog shows from creation until the engine reports its init result.
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        engine.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertFalse(loading.isShowing)
        // English is made available before the export; the last test shows that an unavailable
        // language stops the export with a toast.
        ShadowTextToSpeech.addLanguageAvailability(Locale("en"))
        // The padding is trimmed: the engine receives "hello".
        screen.binding.input.setText("  hello  ")
        shadowOf(Looper.getMainLooper()).idle()

        tap(screen, R.id.imv_play_text)
        assertEquals("hello", engine.lastSpokenText)
        // One posted task runs here, after which the icon shows stop.
        shadowOf(Looper.getMainLooper()).runOneTask()
        assertEquals(R.drawable.ic_stop_70, icon(screen))
        tap(screen, R.id.imv_play_text)
        assertTrue(engine.isStopped)
        assertEquals(R.drawable.ic_play_text_to_audio, icon(screen))

        // The next synthesizeToFile call reports success.
        engine.simulateSynthesizeToFileResult(TextToSpeech.SUCCESS)
        tap(screen, R.id.tv_next)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SolviRioActivity::class.java.name, next.component!!.className)
        val path = next.getStringExtra("EXTRA_PATH_AUDIO")!!
        // The export is a .wav under Music/My Voice TTS, named voice_ and digits, and the file
        // exists.
        assertTrue(path, path.matches(Regex(".*/Music/My Voice TTS/voice_\\d+\\.wav")))
        assertTrue(File(path).exists())
        assertEquals("hello", engine.lastSynthesizeToFileText)
        assertFalse(loading.isShowing)
        // The export did not speak again: the spoken list still holds one entry.
        assertEquals(1, engine.spokenTextList.size)

        tap(screen, R.id.imv_play_text)
        screen.onBackPressed()
        assertTrue(engine.isStopped && screen.isFinishing)
    }

    @Test
    fun emptyTextAndFailuresGiveToasts() {
        val screen = open()
        // An init error shows text_show_error.
        engine.onInitListener.onInit(TextToSpeech.ERROR)
        assertEquals(screen.getString(R.string.text_show_error), ShadowToast.getTextOfLatestToast())
        // Text of only spaces counts as empty for both play and next, so neither speaking nor
        // synthesis is reached.
        screen.binding.input.setText("   ")
        for (id in intArrayOf(R.id.imv_play_text, R.id.tv_next)) {
            ShadowToast.reset()
            tap(screen, id)
            assertEquals(screen.getString(R.string.please_enter_text), ShadowToast.getTextOfLatestToast())
        }
        assertNull(engine.lastSpokenText)
        assertNull(engine.lastSynthesizeToFileText)

        ShadowTextToSpeech.addLanguageAvailability(Locale("en"))
        screen.binding.input.setText("hello")
        // A synthesis error toasts error_create_file_tts and starts nothing.
        engine.simulateSynthesizeToFileResult(TextToSpeech.ERROR_SYNTHESIS)
        tap(screen, R.id.tv_next)
        assertEquals(screen.getString(R.string.error_create_file_tts), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)

        // A device's engine reports on a thread of its own, with no Looper, here with no file made
        val listener = engine.utteranceProgressListener as TextToAudioProgressListener
        // The export file is removed so onDone finds none.
        File(listener.filePath).delete()
        ShadowToast.reset()
        var failure: Throwable? = null
        // A toast made on a thread without a Looper throws. No failure and exactly two toasts
        // after idling show that both callbacks hand their toasts to the main thread, and neither
        // starts a screen.
        Thread { listener.onDone("hello"); listener.onError("hello") }
            .apply { setUncaughtExceptionHandler { _, e -> failure = e }; start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(failure)
        assertEquals(2, ShadowToast.shownToastCount())
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun leavingTheScreenShutsItsEngineDown() {
        // Built without the main screen's intent; destroying it must shut the engine down.
        Robolectric.buildActivity(TextToAudioActivity::class.java).setup().destroy()
        assertTrue(engine.isShutdown)
    }

    @Test
    fun languagePopupSetsTheLanguageAndAnUnsupportedOneWritesNothing() {
        val screen = open()
        ShadowTextToSpeech.addLanguageAvailability(Locale("en"))
        // The popup holds five language options.
        tap(screen, R.id.tv_locate)
        val popup = shadowOf(screen.application).latestPopupWindow
        assertTrue(popup.isShowing)
        val options = popup.contentView
        assertEquals(5, intArrayOf(R.id.tv_english, R.id.tv_french, R.id.tv_hindi, R.id.tv_korean, R.id.tv_spanish)
            .count { options.findViewById<View>(it) != null })
        options.findViewById<View>(R.id.tv_french).performClick()
        assertFalse(popup.isShowing)
        // Picking French sets language to "fr" and the label to French.
        assertEquals("fr", screen.language)
        assertEquals("French", screen.binding.tvLocate.text.toString())

        screen.binding.input.setText("bonjour")
        tap(screen, R.id.imv_play_text)
        // Speaking applies French to the engine even though only English was made available; the
        // export then refuses it with a toast.
        assertEquals(Locale("fr"), engine.currentLanguage)
        tap(screen, R.id.tv_next)
        assertEquals(screen.getString(R.string.language_is_not_supported), ShadowToast.getTextOfLatestToast())
        assertNull(engine.lastSynthesizeToFileText)
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
