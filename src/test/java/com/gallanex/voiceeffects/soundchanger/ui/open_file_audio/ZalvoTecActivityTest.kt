/*
 * Tests the audio picker. It queries the media store while a loading dialog shows, and lists only
 * entries whose file exists and whose duration is above 1000 ms. Each row shows its name and a
 * duration and size line. A tap opens the effect screen with the file's path. Back finishes with
 * the slide-in-left transition. A held provider lets the test see the dialog before the query
 * returns.
 */
package com.gallanex.voiceeffects.soundchanger.ui.open_file_audio

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallanex.voiceeffects.soundchanger.R
import com.gallanex.voiceeffects.soundchanger.ui.voice_effect.SolviRioActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.MediaStoreProvider
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ZalvoTecActivityTest {
    /** Holds the query until the test has seen the loading dialog. */
    class HeldMediaStore : MediaStoreProvider() {
        /**
         * Single-count latch; countDown in the test releases the waiting query.
         */
        val gate = CountDownLatch(1)
        override fun query(uri: Uri, projection: Array<String>, args: Bundle?, signal: CancellationSignal?): Cursor {
            // The 5 s timeout lets the query go on even if the gate is never opened.
            gate.await(5, TimeUnit.SECONDS)
            return super.query(uri, projection, args, signal)
        }
    }

    /**
     * Polls up to 100 times, sleeping 20 ms of real time so the query can progress and then
     * advancing the main looper 50 ms. Once done() holds, the rest do nothing, and the helper
     * never fails by itself; the assertions after it do.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            if (!done()) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }
    }

    @Test
    fun listsExistingAudioOverOneSecondAndATapOpensIt() {
        val provider = Robolectric.setupContentProvider(HeldMediaStore::class.java, "media")
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).apply { mkdirs() }
        fun audio(name: String, bytes: Int) = File(dir, name).apply { writeBytes(ByteArray(bytes)) }
        val song = audio("song.mp3", 3 * 1024)
        // 3 KB and 65000 ms give the 01:05 3.0 KB line checked below.
        provider.addAudio(song, 65_000, "a")
        provider.addAudio(audio("clip.mp3", 100), 1_001, "b")
        // Exactly 1000 ms is dropped while 1001 ms is kept, so the length filter is strictly
        // greater than one second.
        provider.addAudio(audio("short.mp3", 100), 1_000, "c")
        // Registered without writing the file, so it checks that entries with no file on disk are
        // left out.
        provider.addAudio(File(dir, "missing.mp3"), 5_000, "d")

        val activity = Robolectric.buildActivity(ZalvoTecActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rcl_files)
        idleUntil { activity.loadingDialog?.isShowing == true }
        assertTrue(activity.loadingDialog!!.isShowing)
        provider.gate.countDown()
        val rows = HashMap<String, String>()
        // Rows are collected on every pass because they bind over several looper turns; keying by
        // title keeps repeats from counting twice.
        idleUntil {
            for (i in 0 until list.childCount) {
                val row = list.getChildAt(i)
                rows[row.findViewById<TextView>(R.id.tv_title).text.toString()] =
                    row.findViewById<TextView>(R.id.tv_content).text.toString()
            }
            rows.size >= 2 && activity.loadingDialog?.isShowing == false
        }
        // 1001 ms shows as 00:01 and 100 bytes, under one kilobyte, as 100 B.
        assertEquals(mapOf("song.mp3" to "01:05  3.0 KB", "clip.mp3" to "00:01  100 B"), rows)
        assertEquals(2, list.adapter!!.itemCount)
        assertFalse(activity.loadingDialog!!.isShowing)

        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_title).text == "song.mp3" }.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SolviRioActivity::class.java.name, next.component!!.className)
        assertEquals(song.absolutePath, next.getStringExtra("EXTRA_PATH_AUDIO"))

        activity.findViewById<android.view.View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(R.anim.slide_in_left, shadowOf(activity).pendingTransitionEnterAnimationResourceId)
    }
}
