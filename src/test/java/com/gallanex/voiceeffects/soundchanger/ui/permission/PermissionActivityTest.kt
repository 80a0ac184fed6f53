/*
 * Tests the permission screen for record-audio and read-media-audio. Switches reflect current
 * grants on resume, and each row requests only its own permission. Allow requests both and opens
 * main only once both are held. When a rationale is due, a row shows an explanation dialog before
 * requesting. A denial with no rationale left opens the app's details settings.
 */
package com.gallanex.voiceeffects.soundchanger.ui.permission

import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.RECORD_AUDIO
import android.content.DialogInterface
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.gallanex.voiceeffects.soundchanger.R
import com.gallanex.voiceeffects.soundchanger.ui.main.MainActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.StartAppTest.Companion.idle
import start.StartAppTest.Companion.tap

@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {
    /**
     * The controller is kept so tests can pause and resume the activity to make it re-read grants.
     */
    private val controller = Robolectric.buildActivity(PermissionActivity::class.java).setup()
    private val activity = controller.get()

    /**
     * The switches show grants through their activated state, which is read here.
     */
    private fun switches() = listOf(activity.binding.recordSwitch.isActivated, activity.binding.storageSwitch.isActivated)

    private fun requested() = shadowOf(activity).lastRequestedPermission.requestedPermissions

    private fun started() = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun switchesShowGrantsRowsAskAndAllowOpensMainOnceAllAreHeld() {
        shadowOf(activity.application).grantPermissions(RECORD_AUDIO)
        // Setup ran before the grant, so pause and resume are needed for the switches to show it.
        controller.pause().resume()
        assertEquals(listOf(true, false), switches())
        tap(activity, R.id.view_2)
        // The storage row requests only its own permission.
        assertArrayEquals(arrayOf(READ_MEDIA_AUDIO), requested())
        tap(activity, R.id.btn_allow_permissions)
        // Allow requests both permissions, the one already held included.
        assertArrayEquals(arrayOf(RECORD_AUDIO, READ_MEDIA_AUDIO), requested())
        // One permission is still missing, so main must not open.
        assertNotEquals(MainActivity::class.java.name, started())

        shadowOf(activity.application).grantPermissions(READ_MEDIA_AUDIO)
        controller.pause().resume()
        assertEquals(listOf(true, true), switches())
        tap(activity, R.id.btn_allow_permissions)
        assertEquals(MainActivity::class.java.name, started())
    }

    @Test
    fun aRowExplainsFirstWhenAskedToAndADenialForGoodOpensTheAppSettings() {
        val packageManager = shadowOf(activity.packageManager)
        packageManager.setShouldShowRequestPermissionRationale(RECORD_AUDIO, true)
        tap(activity, R.id.view_1)
        val reason = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.txt_title_permission), reason.findViewById<TextView>(android.R.id.message)!!.text)
        // Nothing is requested until the dialog's positive button is pressed.
        assertNull(shadowOf(activity).lastRequestedPermission)
        reason.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(0)
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(RECORD_AUDIO), request.requestedPermissions)

        packageManager.setShouldShowRequestPermissionRationale(RECORD_AUDIO, false)
        shadowOf(activity).clearNextStartedActivities()
        // -1 is PackageManager.PERMISSION_DENIED; with no rationale due, the denial is treated as
        // final and leads to app settings.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        shadowOf(activity.application).grantPermissions(RECORD_AUDIO, READ_MEDIA_AUDIO)
        // 0 is PERMISSION_GRANTED; with both now held, the result refreshes both switches and
        // opens main.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        assertEquals(listOf(true, true), switches())
        assertEquals(MainActivity::class.java.name, started())
    }
}
