package timer

import android.os.CountDownTimer
import java.util.Locale
import com.gallanex.voiceeffects.soundchanger.ui.record_audio.RecordAudioActivity

/** Ticks once a second while recording: counts elapsedSeconds and shows the elapsed time. */
class RecordCountdownTimer(private val activity: RecordAudioActivity) : CountDownTimer(Long.MAX_VALUE, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds since start(), rounded: the first tick, posted at start, counts 0 even when it runs late
        activity.elapsedSeconds = ((Long.MAX_VALUE - millisUntilFinished + 500) / 1000).toInt()
        val seconds = activity.elapsedSeconds
        activity.binding.tvTime.text = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    override fun onFinish() {}
}
