/*
 * Shows a just-saved audio file and offers back, home, share and set-as-ringtone actions.
 * initViews reads the path from the "EXTRA_PATH_AUDIO" extra into filePath and fills the title and
 * the duration and size line. The click handlers set in onViewReady all read that filePath.
 * Duration comes from MediaMetadataRetriever and falls back to 0.
 */
package com.gallanex.voiceeffects.soundchanger.ui.audio_saved

import android.annotation.SuppressLint
import android.content.Intent
import android.media.MediaMetadataRetriever
import androidx.core.content.FileProvider
import app.base.BaseActivity
import app.binding.ToolbarScreenBaseBinding
import app.dialogs.RingtoneDialog
import com.gallanex.voiceeffects.soundchanger.R
import com.gallanex.voiceeffects.soundchanger.ui.main.MainActivity
import utils.setOnClickThrottle as onClick
import utils.TextFormat
import java.io.File

class AudioSavedActivity : BaseActivity<ToolbarScreenBaseBinding>() {
    @JvmField
    var filePath: String = ""

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        // A missing extra gives the literal text "null" through toString, not a Kotlin null.
        filePath = intent.getStringExtra("EXTRA_PATH_AUDIO").toString()
        // Strips only the last extension: "voice.mp3" becomes "voice", and a name without a dot is
        // shown whole.
        getBinding().tvTitle.text =
            File(filePath).name.substringBeforeLast(
                ".",
                File(filePath).name
            )
        getBinding().tvContent.text =
            "${TextFormat.formatDuration(getDuration(filePath))}  ${TextFormat.formatFileSize(bytes = File(filePath).length())}"
    }

    /**
     * Returns milliseconds from the file's metadata, or 0 when the key is absent or any exception
     * is thrown; the finally block releases the retriever on every path.
     */
    private fun getDuration(filePath: String): Long {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(filePath)
            val duration =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            return duration?.toLong() ?: 0
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return 0
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_audio_saved
    }

    override fun onViewReady() {
        getBinding().ivBack.onClick {
            finishWithSlideOut()
        }
        getBinding().ivHome.onClick {
            startActivityWithSlide(
                null,
                MainActivity::class.java
            )
            finish()
        }
        getBinding().tvShare.onClick {
            val audioFile = File(filePath)
            // The authority must match a provider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException.
            val uri = FileProvider.getUriForFile(
                this,
                "com.gallanex.voiceeffects.soundchanger.provider",
                audioFile
            )
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "audio/*"
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.putExtra(Intent.EXTRA_EMAIL, uri)
            startActivity(Intent.createChooser(intent, getString(R.string.share)))
        }
        getBinding().tvRingtone.onClick {
            val ringtoneDialog = RingtoneDialog(
                this,
                AudioSavedFileSaveHandler(this)
            )
            ringtoneDialog.show()
        }
    }

    /**
     * Back behaves the same as the toolbar back icon.
     */
    override fun onBackPressed() {
        finishWithSlideOut()
    }
}
