/*
 * Shows a permission screen with a microphone row, a storage row and an allow button, and opens
 * MainActivity once every needed permission is granted. Each row tap checks the live grant state
 * and, if anything is missing, forces its switch off and asks PermissionHelper to request it. The
 * needed set depends on the SDK level: from API 33 it is microphone plus READ_MEDIA_AUDIO, and
 * below that microphone plus external-storage read and write. onResume syncs both switches with
 * the real grant state. onRequestPermissionsResult checks the full set again and either moves on
 * to MainActivity or passes the answer to PermissionHelper.handleRequestResult.
 */
package com.gallanex.voiceeffects.soundchanger.ui.permission

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import app.binding.PermissionBinding
import com.gallanex.voiceeffects.soundchanger.R
import com.gallanex.voiceeffects.soundchanger.ui.main.MainActivity
import utils.setOnClickThrottle as onClick
import permissions.PermissionHelper

class PermissionActivity : BaseActivity<PermissionBinding>(){
    override fun getLayoutResId(): Int = R.layout.activity_permission

    override fun onViewReady() {
        binding.recordRow.onClick {
            // The switch is only forced off here. It turns on later through onResume or the result
            // callback, after the user answers the prompt.
            val recordGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
            if (!recordGranted) {
                binding.recordSwitch.setOn(false)
                PermissionHelper.requestPermissionsWithMessage(this, getString(R.string.txt_title_permission), *arrayOf(
                    Manifest.permission.RECORD_AUDIO))
            } else {
                binding.recordSwitch.setOn(true)
            }
        }

        binding.storageRow.onClick {
            val readGranted: Boolean
            val writeGranted: Boolean

            // From API 33 (TIRAMISU) reading audio is gated by READ_MEDIA_AUDIO and write access
            // is not checked, so writeGranted is fixed to true. Older versions need both
            // external-storage permissions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                readGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED
                writeGranted = true
            } else {
                readGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                writeGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            }

            if (!readGranted || !writeGranted) {
                binding.storageSwitch.setOn(false)

                // Below API 33 the requested set also includes RECORD_AUDIO, so one storage tap
                // can prompt for the microphone as well.
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
                } else {
                    arrayOf(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
                PermissionHelper.requestPermissionsWithMessage(this, getString(R.string.txt_title_permission), *permissions)
            } else {
                binding.storageSwitch.setOn(true)
            }
        }

        binding.allowButton.onClick {
            // This is the full set the screen needs. onRequestPermissionsResult rebuilds the same
            // set, so a change here must be mirrored there.
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_MEDIA_AUDIO
                )
            } else {
                arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
            // When everything is already granted no prompt is shown and MainActivity opens at
            // once.
            if (PermissionHelper.hasPermissions(this, *permissions)) {
                startActivity(Intent(this, MainActivity::class.java))
            } else {
                PermissionHelper.requestPermissionsWithMessage(
                    this,
                    getString(R.string.txt_request_permission),
                    *permissions
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Cập nhật trạng thái switch khi quay lại app
        val recordGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        binding.recordSwitch.setOn(recordGranted)

        // Below API 33 storage counts as granted only when read and write both are. For example,
        // read granted and write denied leaves the switch off.
        val storageGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }

        binding.storageSwitch.setOn(storageGranted)
    }

    /**
     * The answer is judged against the full set, not only the permissions in this request. So a
     * record-row tap that grants just the microphone does not open MainActivity while storage is
     * still missing; that partial answer goes to handleRequestResult instead.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        val permissionsToCheck = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_AUDIO
            )
        } else {
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

        if (PermissionHelper.hasPermissions(this, *permissionsToCheck)) {
            // Both switches go on together because the full set covers both rows.
            binding.recordSwitch.setOn(true)
            binding.storageSwitch.setOn(true)
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            PermissionHelper.handleRequestResult(requestCode, permissions, grantResults, this)
        }
    }

}
