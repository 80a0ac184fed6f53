/*
 * Tests the four-page onboarding. Next advances one page at a time with exactly one highlighted
 * dot per page. On the last page Next leaves for the permission screen and finishes the activity
 * when no permissions are held. Skip goes straight to main when record-audio and read-media-audio
 * are already granted.
 */
package com.gallanex.voiceeffects.soundchanger.ui.on_boarding

import android.Manifest
import com.gallanex.voiceeffects.soundchanger.R
import com.gallanex.voiceeffects.soundchanger.ui.main.MainActivity
import com.gallanex.voiceeffects.soundchanger.ui.permission.PermissionActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartAppTest.Companion.tap

@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {
    private fun start() = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()

    @Test
    fun nextWalksFourPagesAndTheirDotsThenLeavesForPermissionWithoutGrants() {
        val activity = start()
        assertEquals(4, activity.binding.pager.adapter!!.itemCount)
        for (page in 0..3) {
            assertEquals(page, activity.binding.pager.currentItem)
            // Compares the resource each dot's drawable came from, so every page must set its own
            // dot selected and the other three unselected.
            val dots = activity.binding.run { listOf(dot1, dot2, dot3, dot4) }.map { shadowOf(it.drawable).createdFromResId }
            assertEquals(List(4) { if (it == page) R.drawable.ic_view_select else R.drawable.ic_view_un_select }, dots)
            tap(activity, R.id.tv_get_start)
        }
        // The fourth press, made on the last page, is the one that leaves.
        assertEquals(PermissionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun skipLeavesForMainWhenThePermissionsAreHeld() {
        // Granting before the activity starts means its check on Skip finds both permissions held.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO)
        val activity = start()
        tap(activity, R.id.tv_skip)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
