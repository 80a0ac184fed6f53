/*
 * Tests the language picker. It lists nine fixed languages plus a last row, which is German under
 * the default locale and the device language under ru. It ticks the saved or default choice. On
 * Done it stores the code under KEY_LANGUAGE and applies the locale, then opens onboarding, or
 * main when opened from settings. With no selection Done only shows a toast and starts nothing.
 */
package com.gallanex.voiceeffects.soundchanger.ui.language

import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import app.binding.LanguageItemBaseBinding
import com.gallanex.voiceeffects.soundchanger.R
import com.gallanex.voiceeffects.soundchanger.ui.main.MainActivity
import com.gallanex.voiceeffects.soundchanger.ui.on_boarding.OnBoardingActivity
import language.LanguageAdapter
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.StartAppTest.Companion.idle
import start.StartAppTest.Companion.tap

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    /**
     * Read straight from the preferences file the screen writes, so the test sees exactly what
     * Done saved.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MY_PRE", Context.MODE_PRIVATE)
    private val names = listOf("English", "Hindi", "Spanish", "French", "Portuguese", "Korean", "Indonesian", "Japanese", "Italian")

    private fun start(intent: Intent? = null) = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()

    private fun listed(activity: LanguageActivity) =
        (activity.getBinding().rclLanguage.adapter as LanguageAdapter).getItems().map { it.name }

    /** The positions of the rows whose radio button is ticked. */
    private fun ticked(activity: LanguageActivity) = (0 until 5).filter {
        // Reads the tick through each row's data binding; a position not yet laid out has no view
        // holder and the !! throws.
        val row = activity.getBinding().rclLanguage.findViewHolderForAdapterPosition(it)!!.itemView
        DataBindingUtil.getBinding<LanguageItemBaseBinding>(row)!!.checkboxLanguage.isChecked
    }

    @Test
    fun pickAndDoneSavesAppliesTheLocaleAndOpensOnboarding() {
        val activity = start()
        assertEquals(names + "German", listed(activity))
        // With nothing saved, English at position 0 starts ticked.
        assertEquals(listOf(0), ticked(activity))
        // Clicking the Spanish row must move the single tick there, leaving position 0 unticked.
        activity.getBinding().rclLanguage.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle(600)
        assertEquals(listOf(2), ticked(activity))
        tap(activity, R.id.btn_done)
        assertEquals("es", prefs.getString("KEY_LANGUAGE", null))
        // The locale is checked on the activity's own resources, so saving alone would not pass.
        assertEquals("es", activity.resources.configuration.locales[0].language)
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    @Config(qualifiers = "ru")
    fun deviceLanguageReplacesTheLastAndDoneFromSettingsOpensMain() {
        // The KEY_SETTING extra is what sends Done to main instead of onboarding.
        val activity = start(Intent().putExtra("KEY_SETTING", true))
        assertEquals(names + "Russian", listed(activity))
        tap(activity, R.id.btn_done)
        assertEquals("ru", prefs.getString("KEY_LANGUAGE", null))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun doneWithNoLanguageSelectedOnlyShowsAToast() {
        // A saved language that the list lacks leaves nothing selected.
        prefs.edit().putString("KEY_LANGUAGE", "vi").commit()
        val activity = start()
        tap(activity, R.id.btn_done)
        assertEquals(activity.getString(R.string.please_select_language), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
