/*
 * Exercises the voice-effect screen on a generated tone: before each test, feedTone writes
 * tone.wav into the public Music directory, and the activity is built with that path in
 * EXTRA_PATH_AUDIO and idled 600 ms. Helpers reach cells of the effect and background
 * RecyclerViews by adapter position, scrolling first so a view holder exists. They drive SeekBars
 * through their listener as a user drag. Tests check effect parameters, the adjustment row
 * inserted after a tapped cell's grid row, looping playback through DBMediaPlayer, the saved WAV's
 * pitch, length and peak, an ambient MediaPlayer, and muting and volume keys.
 */
package com.gallanex.voiceeffects.soundchanger.ui.voice_effect

import android.content.Intent
import android.media.AudioManager
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.RecyclerView
import com.gallanex.voiceeffects.soundchanger.R
import com.gallanex.voiceeffects.soundchanger.ui.main.MainActivity
import com.reactlibrary.basseffect.DBMediaPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowMediaPlayer
import start.StartAppTest.Companion.awaitStart
import start.StartAppTest.Companion.feedTone
import start.StartAppTest.Companion.idle
import start.StartAppTest.Companion.measure
import start.StartAppTest.Companion.tap
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SolviRioActivityTest {
    private lateinit var activity: SolviRioActivity

    @Before
    fun openTone() {
        val wav = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "tone.wav")
        feedTone(wav)
        val intent = Intent().putExtra("EXTRA_PATH_AUDIO", wav.path)
        activity = Robolectric.buildActivity(SolviRioActivity::class.java, intent).setup().get()
        idle(600)
    }

    private fun grid(id: Int) = activity.findViewById<RecyclerView>(id)

    /**
     * Scrolling and idle(0) lay the item out so its view holder can be found; the !! fails the
     * test when it isn't.
     */
    private fun cell(id: Int, position: Int): View {
        grid(id).scrollToPosition(position)
        idle(0)
        return grid(id).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun tapCell(id: Int, position: Int) = cell(id, position).performClick().also { idle(600) }

    private fun bar(id: Int, position: Int, bar: Int) = cell(id, position).findViewById<SeekBar>(bar)

    /** As a user's drag to [value] reports it. */
    private fun drag(bar: SeekBar, value: Int) = shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, value, true)

    /**
     * An effect cell counts as selected when its iv_active view is visible.
     */
    private fun marked(position: Int) = cell(R.id.rcl_effect, position).findViewById<View>(R.id.iv_active).visibility == View.VISIBLE

    @Test
    fun tapAppliesAnEffectAndATapOnTheSelectedOneTogglesItsAdjustmentRow() {
        tapCell(R.id.rcl_effect, 1)                      // Girl: applied, row opens below its grid row
        // Girl's defaults are pitch 4, rate 20 and amplify 100.
        assertEquals(listOf("Girl", 4, 20f, 100f), listOf(activity.effectName, activity.pitch, activity.rate, activity.amplify))
        assertTrue(marked(1))
        // With Girl at 1, its adjustment row sits at adapter position 3.
        assertEquals(4, bar(R.id.rcl_effect, 3, R.id.sb_pitch).progress)
        tapCell(R.id.rcl_effect, 1)                      // Girl again: the row closes
        // -1 in insertedPosition means no adjustment row is shown.
        assertEquals(-1, (grid(R.id.rcl_effect).adapter as app.adapter.VoiceEffectAdapter).insertedPosition)
        tapCell(R.id.rcl_effect, 1)
        // Dragged values go straight into the fields: pitch as an Int, rate and amplify as Floats.
        drag(bar(R.id.rcl_effect, 3, R.id.sb_pitch), -3)
        drag(bar(R.id.rcl_effect, 3, R.id.sb_speed), 50)
        drag(bar(R.id.rcl_effect, 3, R.id.sb_amplify), 60)
        assertEquals(listOf(-3, 50f, 60f), listOf(activity.pitch, activity.rate, activity.amplify))
        // Position 4 is counted while Girl's row is present. Once the row moves, Monster is marked
        // at 3 and its own row sits at 6.
        tapCell(R.id.rcl_effect, 4)                      // Monster, shown after the row: its own row and values
        assertEquals(listOf("Monster", -10, -25f, 100f), listOf(activity.effectName, activity.pitch, activity.rate, activity.amplify))
        assertTrue(marked(3))
        assertFalse(marked(1))
        assertEquals(-25, bar(R.id.rcl_effect, 6, R.id.sb_speed).progress)
    }

    /** Girl, 1.67 s, played from the start to its end (5 s at most), before the next refresh sees it. */
    private fun playGirlToItsEnd(): DBMediaPlayer {
        // The host's track takes the audio's own time, as a device's does
        ShadowAudioTrack.addAudioDataListener { _, bytes, _ -> Thread.sleep(bytes.size * 1000L / (2 * 44100)) }
        // The audio listener sleeps bytes × 1000 / 88200 ms, so 8820 bytes take 100 ms, the
        // real-time pace of 2-byte frames at 44100 Hz.
        tapCell(R.id.rcl_effect, 1)
        val player = activity.voiceChanger.dbMedia
        // Polls up to 100 times, sleeping 50 ms of real time and idling 50 ms of looper time per
        // pass, until currentPosition reads 1.
        repeat(100) { if (player.currentPosition != 1) Thread.sleep(50).also { idle(50) } }
        return player
    }

    private fun icon() = shadowOf(activity.binding.ivPlayOrPause.drawable).createdFromResId

    @Test
    fun aClipPlayedToItsEndPlaysAgainFromTheStartAndOnePauseStopsIt() {
        val player = playGirlToItsEnd()
        idle(1000)                                       // the next refresh sees the end
        assertEquals(0, player.currentPosition)          // playing again, in its first second
        assertTrue(activity.isPlaying)
        assertEquals("00:00", activity.binding.tvStart.text.toString())
        assertEquals(R.drawable.ic_pause_30, icon())
        tap(activity, R.id.iv_play_or_pause)
        // A pause sets currentPosition to -1 and shows the play icon.
        assertEquals(-1, player.currentPosition)
        assertEquals(R.drawable.ic_play_30, icon())
    }

    @Test
    fun aPauseTappedOnceTheEndHasPlayedStaysPausedAndPlayStartsAgain() {
        val player = playGirlToItsEnd()
        tap(activity, R.id.iv_play_or_pause)
        idle(4000)
        assertEquals(listOf(false, -1), listOf(activity.isPlaying, player.currentPosition))
        assertEquals(R.drawable.ic_play_30, icon())
        tap(activity, R.id.iv_play_or_pause)
        assertEquals(listOf(true, 0), listOf(activity.isPlaying, player.currentPosition))
        assertEquals(R.drawable.ic_pause_30, icon())
    }

    /**
     * Girl and then Monster are picked 600 ms apart while playing; one label change in the next
     * second shows that picking again does not start a second refresh loop.
     */
    @Test
    fun anEffectPickedWhilePlayingKeepsOneRefreshASecond() {
        tapCell(R.id.rcl_effect, 1)                      // Girl
        tapCell(R.id.rcl_effect, 4)                      // Monster, 600 ms later
        var refreshes = 0
        activity.binding.tvStart.addTextChangedListener(afterTextChanged = { refreshes++ })
        idle(1000)
        assertEquals(1, refreshes)
    }

    @Test
    fun saveWritesTheEffectedToneAndOpensAudioSaved() {
        // With no effect picked, the save goes into the My Voice Effect folder and the saving
        // dialog is closed afterwards.
        val normal = save()
        assertFalse(activity.savingDialog!!.isShowing)
        assertEquals("My Voice Effect", normal.parentFile!!.name)
        tapCell(R.id.rcl_effect, 1)
        val girl = save()
        drag(bar(R.id.rcl_effect, 3, R.id.sb_amplify), 50)
        val quieter = save()
        // measure returns frequency and length. 554.4 is 440 × 2^(4/12), Girl's pitch 4 taken as
        // semitones, and 2.0 / 1.2 is the 2 s tone at rate 20 taken as 20 % faster.
        val (hz, seconds) = measure(normal)
        assertEquals(440.0, hz, 3.0)
        assertEquals(2.0, seconds, 0.01)
        val (girlHz, girlSeconds) = measure(girl)
        assertEquals(554.4, girlHz, 5.0)
        assertEquals(2.0 / 1.2, girlSeconds, 0.01)
        // Amplify 50 against Girl's 100 halves the peak sample.
        assertEquals(0.5, peak(quieter) / peak(girl), 0.02)
    }

    /**
     * Saving ends by starting the next screen; the saved file's path comes from that intent.
     */
    private fun save(): File {
        tap(activity, R.id.btn_save)
        awaitStart(activity)
        return File(shadowOf(activity).nextStartedActivity.getStringExtra("EXTRA_PATH_AUDIO")!!)
    }

    /**
     * Skips the 44-byte WAV header and reads little-endian 16-bit samples, with the low byte
     * unsigned and the high byte shifted, so bytes 0x10, 0x27 give 10000; the largest becomes the
     * peak.
     */
    private fun peak(wav: File) = wav.readBytes().drop(44).chunked(2).maxOf { (it[0].toInt() and 255) or (it[1].toInt() shl 8) }.toDouble()

    @Test
    fun anAmbientSoundLoopsUnderTheVoiceAtTheChosenVolumeUntilNormal() {
        // Every data source reports 3000 ms of duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        tap(activity, R.id.ln_tap_two)
        tapCell(R.id.rcl_background, 2)                  // Bird
        val player = shadowOf(activity.mediaPlayer)
        assertTrue(activity.mediaPlayer!!.isPlaying && activity.mediaPlayer!!.isLooping)
        // The volume bar sits in the row after Bird, at 3; a drag to 20 gives a left volume of
        // 0.2.
        drag(bar(R.id.rcl_background, 3, R.id.sb_volume), 20)
        assertEquals(0.2f, player.leftVolume)
        tapCell(R.id.rcl_background, 0)                  // Normal
        assertEquals(ShadowMediaPlayer.State.STOPPED, player.state)
        // Picking Normal stops the ambient player and clears selectedEffectRes to -1.
        assertEquals(-1, activity.selectedEffectRes)
    }

    @Test
    fun muteVolumeKeysAndBackAfterARecording() {
        val audio = activity.audioManager!!
        // The volume button mutes the music stream and volume up unmutes it; at volume 0, volume
        // down mutes it again.
        tap(activity, R.id.iv_volume)
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC))
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC))
        // With KEY_RECORD_AND_CHANGE set, back opens MainActivity, finishes the screen and unmutes
        // the stream.
        activity.intent.putExtra("KEY_RECORD_AND_CHANGE", true)
        activity.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC))
    }
}
