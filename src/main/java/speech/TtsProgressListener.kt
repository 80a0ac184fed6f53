package speech

import android.speech.tts.UtteranceProgressListener
import com.gallanex.voiceeffects.soundchanger.R
import com.gallanex.voiceeffects.soundchanger.ui.text_to_audio.TextToAudioActivity

/** Shows the stop icon while the text is spoken (a tap then stops it), and the play icon after. */
class TtsProgressListener(private val activity: TextToAudioActivity) : UtteranceProgressListener() {
    override fun onStart(utteranceId: String?) = show(true)

    override fun onDone(utteranceId: String?) = show(false)

    @Deprecated("Deprecated in Java")
    override fun onError(utteranceId: String?) = show(false)

    private fun show(speaking: Boolean) = activity.runOnUiThread {
        activity.pendingStop = speaking
        activity.binding.imvPlayText.setImageResource(if (speaking) R.drawable.ic_stop_70 else R.drawable.ic_play_text_to_audio)
    }
}
