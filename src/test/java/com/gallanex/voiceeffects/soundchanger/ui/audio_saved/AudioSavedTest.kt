/*
 * Tests the saved-audio screen under Robolectric with a 3072-byte file of 65 s in the Music output
 * folder. It covers the title and size line, sharing through a FileProvider content URI, and
 * copying the file in as the default alarm. It also covers returning home, and sending the user to
 * the write-settings screen when that app op is refused. A stub media store is registered so
 * ringtone entries can be written and read back through the content resolver.
 */
package com.gallanex.voiceeffects.soundchanger.ui.audio_saved

import android.app.AppOpsManager
import android.content.Intent
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.media.RingtoneManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.gallanex.voiceeffects.soundchanger.R
import com.gallanex.voiceeffects.soundchanger.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.util.DataSource
import stubs.MediaStoreProvider
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AudioSavedTest {
    private lateinit var screen: AudioSavedActivity

    /** Opens the screen as Save does, for a 3 KB file of 65 s in the output folder. */
    @Before
    fun openSavedFile() {
        // External storage is moved so the public Music folder sits inside it, letting
        // FileProvider map the saved file to a content URI.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath())
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(FileProvider::class.java, "sCache").clear() // roots of an earlier test
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "My Voice Effect")
        val file = File(folder.apply { mkdirs() }, "Robot voice.wav").apply { writeBytes(ByteArray(3072)) }
        // Robolectric's retriever returns only registered metadata, so this 65000 ms duration is
        // what the screen formats.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(file.absolutePath), METADATA_KEY_DURATION, "65000")
        val intent = Intent(RuntimeEnvironment.getApplication(), AudioSavedActivity::class.java)
        screen = Robolectric.buildActivity(AudioSavedActivity::class.java, intent.putExtra("EXTRA_PATH_AUDIO", file.absolutePath)).setup().get()
    }

    /**
     * Clicks, then advances the main looper 600 ms of fake time so work the click posted has run
     * before the next assertion.
     */
    private fun tap(view: View) = view.performClick().also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) }

    /**
     * The dialog is taken as the latest one shown after the first tap; the option is picked by
     * radio id before saving.
     */
    private fun ringtoneDialogSave(choice: Int) {
        tap(screen.findViewById(R.id.tv_ringtone))
        val dialog = ShadowDialog.getLatestDialog()
        tap(dialog.findViewById(choice))
        tap(dialog.findViewById(R.id.tv_save))
    }

    @Test
    fun showsTheFileSharesSetsAlarmAndGoesHome() {
        assertEquals("Robot voice", screen.findViewById<TextView>(R.id.tv_title).text)
        // 65000 ms shows as 01:05 and 3072 bytes as 3072 / 1024 = 3.0 KB.
        assertEquals("01:05  3.0 KB", screen.findViewById<TextView>(R.id.tv_content).text)

        tap(screen.findViewById(R.id.tv_share))
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.gallanex.voiceeffects.soundchanger.provider", shared.authority)

        ringtoneDialogSave(R.id.rb_alarm)
        val alarm = RingtoneManager.getActualDefaultRingtoneUri(screen, RingtoneManager.TYPE_ALARM)
        // Reading the new default alarm back yields the full 3072 bytes written in setup.
        assertEquals(3072, screen.contentResolver.openInputStream(alarm)!!.use { it.readBytes().size })
        assertEquals(screen.getString(R.string.successful), ShadowToast.getTextOfLatestToast())

        tap(screen.findViewById(R.id.iv_home))
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun ringtoneWithoutWriteSettingsOpensTheSettingsScreen() {
        // Refusing the write-settings app op for this app's uid and package must stop the ringtone
        // path before it writes.
        shadowOf(screen.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), screen.packageName, AppOpsManager.MODE_ERRORED)
        ringtoneDialogSave(R.id.rb_ringtone)
        val settings = shadowOf(screen).nextStartedActivity
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", settings.action)
        assertEquals("package:${screen.packageName}", settings.dataString)
        // No default ringtone was stored, so the refusal changed nothing.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(screen, RingtoneManager.TYPE_RINGTONE))
    }
}
