package speech

import android.speech.tts.TextToSpeech
import com.gallanex.voiceeffects.soundchanger.R
import com.gallanex.voiceeffects.soundchanger.ui.text_to_audio.TextToAudioActivity
import utils.ToastHelper

/** Closes the loading dialog once the speech engine has started, and reports a failed start. */
class TtsInitListener(private val activity: TextToAudioActivity) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        activity.loadingDialog?.dismiss()
        if (status != TextToSpeech.SUCCESS) {
            ToastHelper.show(activity, activity.getString(R.string.text_show_error))
        }
    }
}
