/*
 * Tests the saved-effects list reached from the home screen, with two 2048-byte wav files in the
 * output folder. A tap on a row opens the next screen with the file's path. A row menu renames,
 * deletes, shares or sets a ringtone. Rename refuses empty and extension-bearing names and leaves
 * files untouched. Deleting the last file shows the empty layout. The ringtone entry opens write
 * settings when that app op is refused and otherwise stores the tone.
 */
package com.gallanex.voiceeffects.soundchanger.ui.my_voice_effect

import android.app.AppOpsManager
import android.app.Dialog
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.gallanex.voiceeffects.soundchanger.R
import com.gallanex.voiceeffects.soundchanger.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import stubs.MediaStoreProvider
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MySolviRioTest {
    /**
     * The output folder the screen reads; every file this test places or checks lives here.
     */
    private val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "My Voice Effect")
    private lateinit var screen: MySolviRioActivity

    @Before
    fun placeTwoFilesAndOpenFromHome() {
        // As on a device, the public Music folder lies under external storage (the FileProvider's root).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath())
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(FileProvider::class.java, "sCache").clear() // roots of an earlier test
        // The stub media store is kept so each placed file can be registered with it.
        val provider = Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        folder.mkdirs()
        listOf("Voice one", "Voice two").forEachIndexed { i, name ->
            val file = File(folder, "$name.wav").apply { writeBytes(ByteArray(2048)); setLastModified(1_000_000L * (2 - i)) }
            // Registers the file with a 2000 ms duration.
            provider.addAudio(file, 2000, "")
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Opening through home gives the screen the intent that MainActivity itself built, extras
        // included.
        main.findViewById<View>(R.id.view_my_voice_effect).performClick()
        screen = Robolectric.buildActivity(MySolviRioActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Lets the list load and bind before any row is read.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * Looks a row up by adapter position; a row not laid out gives null and the !! throws.
     */
    private fun row(i: Int): View = screen.findViewById<RecyclerView>(R.id.rcl_files).findViewHolderForAdapterPosition(i)!!.itemView

    private fun titles(): List<String> {
        val list = screen.findViewById<RecyclerView>(R.id.rcl_files)
        // Reads children in layout order, so the result reflects what is displayed, not only the
        // adapter's data.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
    }

    /** Opens row i's menu and taps one of its entries; returns the dialog that entry opened. */
    private fun menu(i: Int, entry: Int): Dialog {
        row(i).findViewById<View>(R.id.iv_menu).performClick()
        // The row menu is itself a dialog; its entry is found there, and the idle lets the entry
        // open its own dialog before the latest one is returned.
        ShadowDialog.getLatestDialog().findViewById<View>(entry).performClick()
        idle()
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Clicks a control inside a dialog, then idles 600 ms so the resulting work has run.
     */
    private fun tap(dialog: Dialog, id: Int) = dialog.findViewById<View>(id).performClick().also { idle() }

    /**
     * Sets the write-settings app op for this app's uid and package, which decides whether the
     * ringtone entry may write.
     */
    private fun writeSettings(mode: Int) = shadowOf(screen.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), screen.packageName, mode)

    @Test
    fun listsSavedFilesRenamesAndDeletes() {
        assertEquals(listOf("Voice one", "Voice two"), titles())
        assertEquals(View.VISIBLE, row(0).findViewById<View>(R.id.iv_menu).visibility)
        row(1).performClick()
        // The row's absolute file path is passed on under EXTRA_PATH_AUDIO.
        assertEquals(File(folder, "Voice two.wav").absolutePath, shadowOf(screen).nextStartedActivity.getStringExtra("EXTRA_PATH_AUDIO"))

        val rename = menu(0, R.id.ln_rename)
        rename.findViewById<EditText>(R.id.edt_input).setText("My voice 3")
        tap(rename, R.id.tv_save)
        // The typed name gains the .wav extension: "My voice 3" becomes My voice 3.wav on disk.
        assertTrue(File(folder, "My voice 3.wav").exists())
        assertEquals(listOf("My voice 3", "Voice two"), titles())

        tap(menu(1, R.id.ln_delete), R.id.tv_delete)
        assertFalse(File(folder, "Voice two.wav").exists())
        assertEquals(listOf("My voice 3"), titles())
        // The empty layout stays hidden while any file remains.
        assertEquals(View.GONE, screen.binding.emptyLayout.root.visibility)
        tap(menu(0, R.id.ln_delete), R.id.tv_delete)
        assertEquals(View.VISIBLE, screen.binding.emptyLayout.root.visibility)
    }

    @Test
    fun renameRejectsEmptyAndInvalidNames() {
        val rename = menu(0, R.id.ln_rename)
        tap(rename, R.id.tv_save)
        assertEquals(screen.getString(R.string.please_enter_text), ShadowToast.getTextOfLatestToast())
        // An empty name shows the toast and keeps the dialog open for another try.
        assertTrue(rename.isShowing)
        rename.findViewById<EditText>(R.id.edt_input).setText("a.mp3")
        tap(rename, R.id.tv_save)
        assertEquals(screen.getString(R.string.text_show_error), ShadowToast.getTextOfLatestToast())
        // A name with its own extension is refused, and both files keep their names on disk.
        assertEquals(setOf("Voice one.wav", "Voice two.wav"), folder.list()!!.toSet())
        assertEquals(listOf("Voice one", "Voice two"), titles())
    }

    @Test
    fun sharesAContentUri() {
        menu(0, R.id.ln_share)
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Only scheme and authority are compared, since the path part depends on the provider's
        // own mapping.
        assertEquals("content://com.gallanex.voiceeffects.soundchanger.provider", "${uri.scheme}://${uri.authority}")
    }

    @Test
    fun setsRingtoneOrAsksToWriteSettings() {
        writeSettings(AppOpsManager.MODE_ERRORED)
        tap(menu(0, R.id.ln_set_as_ringtone), R.id.tv_save)
        // With the op refused, saving leads to the manage-write-settings screen instead of
        // writing.
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", shadowOf(screen).nextStartedActivity.action)

        writeSettings(AppOpsManager.MODE_ALLOWED)
        tap(menu(0, R.id.ln_set_as_ringtone), R.id.tv_save) // ringtone, the dialog's default
        val uri = RingtoneManager.getActualDefaultRingtoneUri(screen, RingtoneManager.TYPE_RINGTONE)
        File(folder, "Voice one.wav").delete() // the tone is a copy: it outlives the saved file
        assertEquals(2048, screen.contentResolver.openInputStream(uri)!!.use { it.readBytes().size })
        assertEquals(screen.getString(R.string.successful), ShadowToast.getTextOfLatestToast())
    }
}
