/*
 * Drives the recording screen under Robolectric: each test builds the activity, optionally grants
 * the record-audio permission, clicks views by id and advances the main looper so the screen's
 * timer and delayed work run. The looper and shadow clock are shared by all helpers, so every tap
 * also moves time forward. Tests check the timer label, the output path, the close button's
 * visibility, toasts, the next started activity and whether a take's file survives. The shadow
 * recorder writes no audio, so a test creates the take's file itself before ending a take.
 */
package com.gallanex.voiceeffects.soundchanger.ui.record_audio

import android.Manifest
import android.media.MediaRecorder
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.gallanex.voiceeffects.soundchanger.R
import com.gallanex.voiceeffects.soundchanger.ui.voice_effect.SolviRioActivity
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
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.IOException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecordAudioActivityTest {
    /**
     * idleFor moves the shadow clock forward by ms and runs the main-looper tasks that fall due by
     * then, so delayed timer ticks fire.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The permission is granted after setup but before any tap; with grant false it stays denied,
     * as Robolectric denies permissions unless granted.
     */
    private fun screen(grant: Boolean = true): RecordAudioActivity {
        val activity = Robolectric.buildActivity(RecordAudioActivity::class.java).setup().get()
        if (grant) shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        return activity
    }

    /**
     * The 600 ms idle runs work posted after the click and spaces later clicks 600 ms apart on the
     * shadow clock.
     */
    private fun tap(activity: RecordAudioActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle(600)
    }

    /**
     * The label is compared as hh:mm:ss text, for example "00:00:02".
     */
    private fun time(activity: RecordAudioActivity) = activity.findViewById<TextView>(R.id.tv_time).text.toString()

    /** The shadow microphone writes nothing: the take's file is made here. */
    private fun take(activity: RecordAudioActivity) = File(activity.outputFilePath!!).apply { writeBytes(ByteArray(8)) }

    /**
     * The latest dialog must already be showing; idle(0) runs tasks already due without moving the
     * clock.
     */
    private fun confirm() {
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        idle(0)
    }

    /**
     * Clock trace: start at 0 ms; the label reads 00:00:00 at 600 ms and 00:00:02 at 2010 ms; a
     * stop at 2010 ms is refused with the time_record toast; after tap's 600 ms and 400 ms more,
     * the stop at 3010 ms is accepted.
     */
    @Test
    fun recordsAtLeastThreeSecondsThenOpensTheVoiceEffectScreen() {
        val activity = screen()
        activity.findViewById<View>(R.id.iv_play_or_stop).performClick()
        ShadowSystemClock.advanceBy(Duration.ofMillis(5)) // the timer's first tick runs a little late
        idle(595)
        assertEquals("00:00:00", time(activity))
        val path = activity.outputFilePath!!
        // The take goes under Music/My Voice Record, named with digits and an .amr extension.
        assertTrue(path, path.matches(Regex(".*/Music/My Voice Record/Voice_effect\\d+\\.amr")))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_close).visibility)
        idle(1410)
        assertEquals("00:00:02", time(activity))
        tap(activity, R.id.iv_play_or_stop)
        assertEquals(activity.getString(R.string.time_record), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        idle(400)
        take(activity)
        tap(activity, R.id.iv_play_or_stop)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SolviRioActivity::class.java.name, next.component!!.className)
        assertEquals(path, next.getStringExtra("EXTRA_PATH_AUDIO"))
        assertTrue(next.getBooleanExtra("KEY_RECORD_AND_CHANGE", false))
        // After handing the take on, the screen returns to idle with the close button hidden.
        assertTrue(activity.isIdle)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iv_close).visibility)
        tap(activity, R.id.iv_back)                      // back from the effect screen: the take stays
        assertTrue(File(path).exists())
    }

    /** A microphone that another app holds: prepare() fails. */
    @Implements(MediaRecorder::class)
    class BusyMicrophone : ShadowMediaRecorder() {
        /**
         * Every start attempt fails with IOException at prepare.
         */
        @Implementation
        override fun prepare(): Unit = throw IOException("busy")
    }

    /**
     * A failed prepare leaves no recorder, keeps the screen idle and keeps the close button
     * hidden.
     */
    @Test
    @Config(shadows = [BusyMicrophone::class])
    fun aRecorderThatCannotStartLeavesTheScreenIdle() {
        val activity = screen()
        tap(activity, R.id.iv_play_or_stop)
        assertTrue(activity.isIdle)
        assertNull(activity.recorder)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iv_close).visibility)
    }

    /**
     * Without the permission, the tap only shows the content_permission toast and starts nothing.
     */
    @Test
    fun withoutThePermissionOnlyAToast() {
        val activity = screen(grant = false)
        tap(activity, R.id.iv_play_or_stop)
        assertEquals(activity.getString(R.string.content_permission), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isIdle)
    }

    /**
     * The first close is confirmed at 1200 ms and is refused like an early stop, so recording goes
     * on and the file stays. The second is confirmed at 4800 ms: it resets the label, deletes the
     * file, hides close and leaves the activity open. A confirmed back then deletes the new take
     * and finishes without opening another screen.
     */
    @Test
    fun closeResetsTheScreenAndBackDiscardsTheTake() {
        val activity = screen()
        tap(activity, R.id.iv_play_or_stop)
        val first = take(activity)
        tap(activity, R.id.iv_close)
        confirm()
        assertEquals(activity.getString(R.string.time_record), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isIdle)
        assertTrue(first.exists())
        idle(3000)
        tap(activity, R.id.iv_close)
        confirm()
        assertEquals("00:00:00", time(activity))
        assertTrue(activity.isIdle)
        assertFalse(first.exists())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iv_close).visibility)
        assertFalse(activity.isFinishing)

        tap(activity, R.id.iv_play_or_stop)
        val second = take(activity)
        tap(activity, R.id.iv_back)
        confirm()
        assertFalse(second.exists())
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
