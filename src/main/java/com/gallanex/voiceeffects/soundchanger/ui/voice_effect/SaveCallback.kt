package com.gallanex.voiceeffects.soundchanger.ui.voice_effect

import androidx.core.os.bundleOf
import com.gallanex.voiceeffects.soundchanger.R
import com.gallanex.voiceeffects.soundchanger.ui.audio_saved.AudioSavedActivity
import utils.ToastHelper

/**
 * Ends a save started on the voice effect screen: closes the saving dialog, then opens Audio saved
 * with the new file, or tells that the effect named [name] could not be saved.
 */
class SaveCallback(private val activity: SolviRioActivity, private val name: String) : (String?) -> Unit {
    override fun invoke(path: String?) {
        activity.savingDialog?.dismiss()
        if (path != null) {
            activity.startActivityWithSlide(bundleOf("EXTRA_PATH_AUDIO" to path), AudioSavedActivity::class.java)
        } else {
            ToastHelper.show(activity, "${activity.getString(R.string.error_create_file_tts)}: $name")
        }
    }
}
