package start

import android.app.Activity
import android.content.Intent
import android.media.MediaFormat
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gallanex.voiceeffects.soundchanger.R
import androidx.recyclerview.widget.RecyclerView
import com.gallanex.voiceeffects.soundchanger.ui.splash.SplashActivity
import com.gallanex.voiceeffects.soundchanger.ui.voice_effect.effect.EffectViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import stubs.MediaStoreProvider
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import kotlin.math.PI
import kotlin.math.sin

/**
 * The start command (`mvn -B -ntp test -Dtest=StartAppTest`): starts the app at its launcher activity
 * under Robolectric and follows it as a user would, printing each screen it reaches and its text.
 */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {
    @Test
    fun walkThroughTheApp() {
        val splash = show(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        idle(3000)
        val language = follow(splash)
        tap(language, R.id.btn_done)
        val onboarding = follow(language)
        repeat(4) { tap(onboarding, R.id.tv_get_start) }
        val permission = follow(onboarding)
        shadowOf(permission.application).grantPermissions(
            android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_MEDIA_AUDIO
        )
        tap(permission, R.id.btn_allow_permissions)
        val main = follow(permission)
        assertEquals("MainActivity", main.javaClass.simpleName)

        // Open file lists a 2 s 440 Hz WAV placed in Music; a tap opens the voice effect screen on it
        val wav = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "tone.wav")
        feedTone(wav)
        tap(main, R.id.view_open_file_audio)
        val openFile = follow(main)
        openFile.findViewById<RecyclerView>(R.id.rcl_files).getChildAt(0).performClick()
        idle(600)
        val voiceEffect = follow(openFile)
        // Girl, then Save: Audio saved opens once the file is written
        voiceEffect.findViewById<RecyclerView>(R.id.rcl_effect).getChildAt(EffectViewModel.GIRL_EFFECT).performClick()
        idle(600)
        tap(voiceEffect, R.id.btn_save)
        awaitStart(voiceEffect)
        val saved = follow(voiceEffect)
        val (hz, seconds) = measure(File(saved.intent.getStringExtra("EXTRA_PATH_AUDIO")!!))
        println("   saved file: %.0f Hz, %.2f s".format(hz, seconds))
    }

    companion object {
        /**
         * Writes a 2 s 440 Hz 16-bit WAV at 44.1 kHz and feeds the host with it: a MediaStore row, and
         * its PCM as the extractor's "audio/raw" track (which the host's decoder passes through).
         */
        fun feedTone(wav: File) {
            val rate = 44100
            val pcm = ByteBuffer.allocate(rate * 4).order(ByteOrder.LITTLE_ENDIAN)
            repeat(rate * 2) { pcm.putShort((16000 * sin(2 * PI * 440 * it / rate)).toInt().toShort()) }
            val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + rate * 4)
                .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2)
                .putShort(2).putShort(16).put("data".toByteArray()).putInt(rate * 4)
            wav.parentFile!!.mkdirs()
            wav.writeBytes(header.array() + pcm.array())
            Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media").addAudio(wav, 2000, "Test")
            val format = MediaFormat.createAudioFormat("audio/raw", rate, 1).apply { setLong(MediaFormat.KEY_DURATION, 2_000_000L) }
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(Uri.fromFile(wav).toString()), format, pcm.array())
        }

        /** A WAV's pitch (rising zero crossings a second) and length in seconds. */
        fun measure(wav: File): Pair<Double, Double> {
            val samples = ByteBuffer.wrap(wav.readBytes(), 44, wav.length().toInt() - 44).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
            val seconds = samples.remaining() / 44100.0
            val rising = (1 until samples.remaining()).count { samples[it - 1] < 0 && samples[it] >= 0 }
            return Pair(rising / seconds, seconds)
        }

        /** Prints the screen's name and every text it shows, top to bottom. */
        fun <A : Activity> show(activity: A): A {
            println("== ${activity.javaClass.simpleName}")
            texts(activity.window.decorView).forEach { println("   $it") }
            return activity
        }

        private fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
            else -> emptyList()
        }

        /** Starts the activity the given one started last, as the system would, and shows it. */
        fun follow(from: Activity): Activity {
            val intent: Intent = shadowOf(from).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            return show(Robolectric.buildActivity(type, intent).setup().get())
        }

        /** Idles until the activity starts another (a save writes its file off the main thread), up to 20 s. */
        fun awaitStart(activity: Activity) {
            repeat(400) { if (shadowOf(activity).peekNextStartedActivity() != null) return else Thread.sleep(20).also { idle(50) } }
        }

        fun tap(activity: Activity, id: Int) {
            activity.findViewById<View>(id).performClick()
            idle(600)
        }

        fun idle(millis: Long) = ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS).also {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ZERO)
        }
    }
}
