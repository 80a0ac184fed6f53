/*
 * Records microphone audio to an AMR file and hands the finished take to SolviRioActivity.
 * ivPlayOrStop toggles between two states. When idle, it builds a file path, sets up a
 * MediaRecorder and starts a RecordCountdownTimer. When recording, it accepts a take of at least 3
 * seconds, stops it, scans the file and opens the next screen with its path. State lives in public
 * fields shared with the dialog actions and the timer, which are built on this activity.
 * stopRecording is shared by the failed-setup path, the normal stop and onBackPressed;
 * onBackPressed also deletes any take that was not handed on.
 */
package com.gallanex.voiceeffects.soundchanger.ui.record_audio

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.media.MediaScannerConnection
import android.os.Environment
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.base.BaseActivity
import app.binding.RecordBaseBinding
import app.dialogs.RecordCancelDialog
import app.dialogs.WaitDialog
import com.gallanex.voiceeffects.soundchanger.R
import com.gallanex.voiceeffects.soundchanger.ui.voice_effect.SolviRioActivity
import timer.RecordCountdownTimer
import media.ringtone.MediaScanListener
import java.io.File
import utils.ToastHelper
import utils.setOnClickThrottle as onClick

class RecordAudioActivity : BaseActivity<RecordBaseBinding>() {
    /**
     * The recorder is non-null only between setup and stopRecording, which sets it back to null in
     * both its branches.
     */
    @JvmField
    var recorder: MediaRecorder? = null
    @JvmField
    var recordTimer: RecordCountdownTimer? = null
    /**
     * The path stays set after a take that was not handed on, so onBackPressed can delete that
     * file.
     */
    @JvmField
    var outputFilePath: String? = null
    /**
     * Counts seconds recorded. Stopping needs at least 3, and the count is reset to 0 after a kept
     * take and on back.
     */
    @JvmField
    var elapsedSeconds = 0
    /**
     * True when no recording is running. It decides what play/stop, back and close do.
     */
    @JvmField
    var isIdle = true

    override fun getLayoutResId(): Int = R.layout.activity_record_audio

    override fun onViewReady() {
        binding.ivBack.onClick {
            // While recording, back asks through WaitDialog with a discard action instead of
            // leaving at once.
            if (!isIdle) {
                val action = RecordAudioDiscardAction(this)
                WaitDialog(this,action).show()
            } else {
                onBackPressed()
            }
        }
        binding.ivClose.onClick {
            // Close does nothing while idle, and ivClose is hidden in that state.
            if (!isIdle) {
                val action = RecordAudioResetAction(this)
                RecordCancelDialog(this,action).show()
            }
        }

        binding.ivPlayOrStop.onClick {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED){
                if (isIdle){
                    binding.ivClose.visibility = View.VISIBLE
                    // The name comes from the clock: a reading of 123 gives Voice_effect123,
                    // stored as Voice_effect123.amr in saveDir.
                    val fileName = "Voice_effect${System.currentTimeMillis()}"
                    val saveDir = this.let { context ->
                        try {
                            val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),"My Voice Record")
                            if (!dir.exists()) {
                                // check throws IllegalStateException when the folder cannot be
                                // made. That error, or any error from the public-directory call,
                                // lands in the catch, which falls back to the app's private
                                // filesDir.
                                check(dir.mkdirs())
                            }
                            dir.absolutePath
                        } catch (e: Exception) {
                            context.filesDir.absolutePath
                        }
                    }
                    outputFilePath = "$saveDir/$fileName.amr"
                    binding.ivRecord.playAnimation()
                    try {
                        // MediaRecorder needs this order: source, format, encoder, file, prepare,
                        // start; any other order throws IllegalStateException. The timer starts
                        // only after start() succeeds. If setup throws, the error is printed, the
                        // recorder is released and the screen stays idle.
                        recorder = MediaRecorder().apply {
                            recorder = this // held at once, so a setup that throws below can still release it
                            setAudioSource(MediaRecorder.AudioSource.MIC)
                            setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
                            setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                            setOutputFile(outputFilePath)
                            binding.animationView.playAnimation()
                            prepare()
                            start()
                            recordTimer = RecordCountdownTimer(this@RecordAudioActivity).apply {
                                start()
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        stopRecording()
                        // ivClose was shown above, so it is hidden again. isIdle is still true, so
                        // the next tap retries the whole setup.
                        binding.ivClose.visibility = View.GONE
                        return@onClick
                    }
                    binding.animationView.playAnimation()
                    binding.ivPlayOrStop.setImageResource(R.drawable.ic_stop_70)
                    isIdle = false
                }else{
                    // Short takes are refused. Under 3 seconds the recording keeps running and
                    // only a toast is shown.
                    if (elapsedSeconds >= 3) {
                        stopRecording()
                        binding.animationView.cancelAnimation()
                        // The file is scanned so the media store lists it, and then it is passed
                        // to SolviRioActivity.
                        outputFilePath?.let {
                            MediaScannerConnection.scanFile(this, arrayOf(it),null, MediaScanListener())
                            isIdle = true
                            val bundle = bundleOf("EXTRA_PATH_AUDIO" to it,"KEY_RECORD_AND_CHANGE" to true)
                            startActivityWithSlide(bundle,SolviRioActivity::class.java)
                            // The take is kept now, so a later back deletes nothing.
                            outputFilePath = null
                        }
                        // These resets run even when outputFilePath is null. isIdle itself is only
                        // set back to true inside the let above.
                        binding.ivPlayOrStop.setImageResource(R.drawable.ic_play_70)
                        binding.ivClose.visibility = View.GONE
                        elapsedSeconds = 0
                    } else {
                        ToastHelper.show(this, getString(R.string.time_record))
                    }
                }
            }else{
                ToastHelper.show(this, getString(R.string.content_permission))
            }
        }
    }

    /**
     * Can be called when nothing is recording. The apply block is then skipped and recorder is
     * simply set to null again, though the timer is not cancelled on that path.
     */
    fun stopRecording() {
        binding.ivRecord.cancelAnimation()
        try {
            // The timer is cancelled before stop(). If stop() throws, the recorder is still
            // released and set to null.
            recorder?.apply {
                recordTimer?.cancel()
                stop()
                release()
                binding.animationView.cancelAnimation()
            }
            recorder = null
        } catch (e: Exception) {
            // MediaRecorder.stop() throws a RuntimeException when no valid audio has been
            // captured, for example right after start. This branch still cancels the timer and
            // animation and releases the recorder.
            recordTimer?.cancel()
            binding.animationView.cancelAnimation()
            e.printStackTrace()
            recorder?.release()
            recorder = null
        }
    }

    override fun onBackPressed() {
        try {
            stopRecording()
            elapsedSeconds = 0
            // After a kept take outputFilePath is null, so the !! throws and the catch swallows
            // it, and no file is touched. finishWithSlideOut runs either way.
            val file = File(outputFilePath!!)
            if (file.exists()) file.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finishWithSlideOut()
    }
}
