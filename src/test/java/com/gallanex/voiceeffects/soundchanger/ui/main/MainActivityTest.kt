/*
 * Tests the home screen. Each of five entries starts its own screen. Back shows an exit dialog
 * whose cancel closes only the dialog and whose exit also finishes the activity.
 */
package com.gallanex.voiceeffects.soundchanger.ui.main

import app.binding.HomeScreenBinding
import app.dialogs.ExitAppDialog
import com.gallanex.voiceeffects.soundchanger.R
import com.gallanex.voiceeffects.soundchanger.ui.my_voice_effect.MySolviRioActivity
import com.gallanex.voiceeffects.soundchanger.ui.open_file_audio.ZalvoTecActivity
import com.gallanex.voiceeffects.soundchanger.ui.record_audio.RecordAudioActivity
import com.gallanex.voiceeffects.soundchanger.ui.setting.SettingActivity
import com.gallanex.voiceeffects.soundchanger.ui.text_to_audio.TextToAudioActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.StartAppTest.Companion.idle

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit builds a new test instance per method, so each test gets a fresh, fully set-up
     * activity.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun theFiveEntriesOpenTheirScreens() {
        assertTrue(main.binding is HomeScreenBinding)
        mapOf(
            R.id.view_record_audio to RecordAudioActivity::class.java,
            R.id.view_open_file_audio to ZalvoTecActivity::class.java,
            R.id.view_text_to_audio to TextToAudioActivity::class.java,
            R.id.view_my_voice_effect to MySolviRioActivity::class.java,
            R.id.iv_setting to SettingActivity::class.java
        ).forEach { (id, screen) ->
            main.findViewById<android.view.View>(id).performClick()
            // nextStartedActivity removes the intent it returns, so each check sees only what the
            // latest click started.
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    private fun backThenTap(button: Int) {
        main.onBackPressed()
        // The cast makes the step fail if back showed any dialog other than the exit dialog.
        val dialog = ShadowDialog.getLatestDialog() as ExitAppDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(button).performClick()
        // Runs pending main-looper tasks so the dismissal has taken effect before isShowing is
        // read.
        idle(0)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun backAsksToExitCancelOnlyClosesTheDialogExitClosesTheApp() {
        // Cancel must leave the activity running, so the same helper can then be reused for exit.
        backThenTap(R.id.tv_cancel)
        assertFalse(main.isFinishing)
        backThenTap(R.id.tv_exit)
        assertTrue(main.isFinishing)
    }
}
