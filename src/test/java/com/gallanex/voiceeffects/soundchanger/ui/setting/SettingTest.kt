/*
 * Exercises the settings screen as reached from the main screen: open() clicks the main screen's
 * setting button and builds SettingActivity from the intent that click started, so the activity
 * gets any extras the main screen adds. Tests check the version label, the intents for language
 * and the privacy policy, and the rate dialog. In that dialog the star count picks the icon and
 * fewer than five stars thanks and closes. Five stars with no store reachable closes without a
 * toast, and a completed review flow stores "rated" in the "data" preferences, after which taps
 * only thank.
 */
package com.gallanex.voiceeffects.soundchanger.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import app.dialogs.RateAppDialog
import app.dialogs.ReviewFlowListener
import com.gallanex.voiceeffects.soundchanger.R
import com.gallanex.voiceeffects.soundchanger.ui.language.LanguageActivity
import com.gallanex.voiceeffects.soundchanger.ui.main.MainActivity
import com.google.android.play.core.review.testing.FakeReviewManager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    private fun open(): SettingActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.iv_setting).performClick()
        // nextStartedActivity is consumed here, so later reads in a test see only intents started
        // after open().
        return Robolectric.buildActivity(SettingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * Every tap is followed by 600 ms of looper time, enough for the dialog and toast work checked
     * right after.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    private fun tap(view: View) = view.performClick().also { idle() }

    /**
     * A missing key reads as false, so a fresh install counts as not rated.
     */
    private fun rated(context: Context) = context.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("rated", false)

    private fun rateDialog(screen: SettingActivity): RateAppDialog {
        tap(screen.findViewById(R.id.ln_rate_us))
        return ShadowDialog.getLatestDialog() as RateAppDialog
    }

    @Test
    fun settingsShowVersionAndOpenLanguagePolicyAndRating() {
        val screen = open()
        // The expected text is the version label, a colon and 1.0.0.
        assertEquals("${screen.getString(R.string.txt_version)}: 1.0.0", screen.binding.tvVersion.text.toString())

        tap(screen.findViewById(R.id.ln_language))
        val toLanguage = shadowOf(screen).nextStartedActivity
        // KEY_SETTING marks the language screen as opened from settings; its done button then
        // starts MainActivity.
        assertTrue(toLanguage.getBooleanExtra("KEY_SETTING", false))
        val language = Robolectric.buildActivity(LanguageActivity::class.java, toLanguage).setup().get()
        tap(language.findViewById(R.id.btn_done))
        assertEquals(MainActivity::class.java.name, shadowOf(language).nextStartedActivity.component!!.className)

        tap(screen.findViewById(R.id.ln_privacy_policy))
        val policy = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        // Only the action and the https scheme are checked, not the address.
        assertEquals("https", policy.data!!.scheme)

        assertTrue(rateDialog(screen).isShowing)
    }

    @Test
    fun starsChangeTheIconAndUnderFiveThanksAndCloses() {
        val screen = open()
        val dialog = rateDialog(screen)
        val bar = dialog.findViewById<RatingBar>(R.id.rtb)
        // The star counts run 1, 3, 5, 4, so the loop ends on four stars and the following tap
        // takes the under-five path.
        for ((stars, icon) in listOf(1 to R.drawable.rating_1, 3 to R.drawable.rating_3, 5 to R.drawable.rating_5, 4 to R.drawable.rating_4)) {
            bar.rating = stars.toFloat()
            // createdFromResId is the resource id the shown drawable was loaded from.
            assertEquals(icon, shadowOf(dialog.binding.icon.drawable).createdFromResId)
        }
        tap(dialog.findViewById(R.id.btnRateUs))
        assertEquals(screen.getString(R.string.thank_you), ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
        assertFalse(rated(screen))
    }

    @Test
    fun fiveStarsWithoutPlayStoreCloseWithoutStoringRated() {
        val screen = open()
        val dialog = rateDialog(screen)
        // Five stars with no store reachable in the test environment: the dialog closes, nothing
        // is stored and no toast appears.
        dialog.findViewById<RatingBar>(R.id.rtb).rating = 5f
        tap(dialog.findViewById(R.id.btnRateUs))
        assertFalse(dialog.isShowing)
        assertFalse(rated(screen))
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun successfulReviewStoresRatedAndLaterTapsOnlyThank() {
        val screen = open()
        val dialog = rateDialog(screen)
        val manager = FakeReviewManager(screen)
        // The listener is handed the fake manager's request task directly. Idling runs what it
        // posts, after which rated is stored, the dialog is closed and the thank-you toast is
        // shown.
        ReviewFlowListener(manager, dialog).onComplete(manager.requestReviewFlow())
        idle()
        assertTrue(rated(screen))
        assertFalse(dialog.isShowing)
        val thanks = screen.getString(R.string.thank_you_very_much)
        assertEquals(thanks, ShadowToast.getTextOfLatestToast())

        ShadowToast.reset()
        // Once rated, the rate row only toasts the thanks: the latest dialog is still the earlier
        // instance, so no new one was shown.
        tap(screen.findViewById(R.id.ln_rate_us))
        assertEquals(thanks, ShadowToast.getTextOfLatestToast())
        assertEquals(dialog, ShadowDialog.getLatestDialog())
    }
}
