/*
 * Checks where the splash goes 3 s after it starts: each splashTarget call builds a fresh
 * SplashActivity, confirms nothing started by 2900 ms, then reads the target at 3000 ms. The three
 * calls share app state: the first run opens language, the next opens permission while permissions
 * are missing, and with record and media-audio permissions granted it opens main.
 */
package com.gallanex.voiceeffects.soundchanger.ui.splash

import android.Manifest
import com.gallanex.voiceeffects.soundchanger.ui.language.LanguageActivity
import com.gallanex.voiceeffects.soundchanger.ui.main.MainActivity
import com.gallanex.voiceeffects.soundchanger.ui.permission.PermissionActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartAppTest.Companion.idle

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /** The screen the splash opens 3 s after it starts (nothing before). */
    private fun splashTarget(): Class<*> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(2900)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        idle(100)
        // The class name is loaded as a Class so it compares with the class literals below.
        return Class.forName(shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun firstRunOpensLanguageLaterRunsMainOrPermission() {
        assertEquals(LanguageActivity::class.java, splashTarget())
        assertEquals(PermissionActivity::class.java, splashTarget())
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO)
        assertEquals(MainActivity::class.java, splashTarget())
    }
}
