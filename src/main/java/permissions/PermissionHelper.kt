/*
 * Works out which runtime permissions the app needs on the running Android release, checks whether
 * they are all granted, and asks for them. Requests made by requestPermissionsWithMessage carry
 * REQUEST_CODE, and handleRequestResult acts only on results carrying that code, so both must be
 * wired to the same activity's result callback. When the system wants a reason shown for any of
 * the permissions, the request waits behind a dialog. After the result, a permission that was
 * refused and can no longer show a reason leads to the app's settings page.
 */
package permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.permission.AppCompatPermissionRequester

/**
 * Permission checks and requests. Requests go through the app's requesters; when the system wants
 * a reason shown first, the message is shown in a dialog before asking.
 */
object PermissionHelper {
    /**
     * Tags requests made here; handleRequestResult ignores results with any other code.
     */
    const val REQUEST_CODE = 100

    /**
     * From API 33 (TIRAMISU), audio files need READ_MEDIA_AUDIO; earlier releases need the read
     * and write storage pair instead.
     */
    fun requiredPermissions(): Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_MEDIA_AUDIO)
    } else {
        arrayOf(
            android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * True only when every named permission is granted; with no permissions passed, all() returns
     * true.
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    fun requestPermissionsWithMessage(activity: AppCompatActivity, message: String, vararg permissions: String) {
        val requester = AppCompatPermissionRequester(activity)
        val perms = arrayOf(*permissions)
        // One permission that needs a reason is enough to put the whole set behind the dialog;
        // Cancel closes it without requesting anything.
        if (perms.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
            AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { _, _ -> requester.execute(REQUEST_CODE, perms) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        } else {
            requester.execute(REQUEST_CODE, perms)
        }
    }

    /** A permission denied for good can only be granted in the app's system settings: open them. */
    fun handleRequestResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray, activity: Activity) {
        if (requestCode != REQUEST_CODE) return
        // Counts as denied for good when the permission is not granted and the system no longer
        // wants a reason shown. A missing entry in a shorter grantResults array reads as null,
        // which counts as not granted.
        val deniedForGood = permissions.indices.any {
            grantResults.getOrNull(it) != PackageManager.PERMISSION_GRANTED &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[it])
        }
        if (deniedForGood) {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }
    }
}
