/*
 * Plays a recorded audio file through a voice-changer module with a chosen effect, an optional
 * looping background sound, and a seek bar that a main-looper handler refreshes once a second.
 * setup reads the path from the intent, prepares the module's output folder and media, and loads
 * the effect definitions from the effects.json asset into it. applyEffect records the chosen
 * effect id, pitch and name, starts that effect, and copies the module's rate and amplify so the
 * save button can pass them to saveEffect. Play/pause, mute and save share isPlaying, isVolumeOn,
 * selectedEffectRes and mediaPlayer, while releasePlayer stops the loop, unmutes the music stream
 * and ends the refresh chain on back and on destroy.
 */
package com.gallanex.voiceeffects.soundchanger.ui.voice_effect

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.binding.PlayerBaseBinding
import app.dialogs.SavingDialog
import app.solvirio.EffectFragment
import ambient.AmbientFragment
import com.reactlibrary.VoiceChangerModule
import com.gallanex.voiceeffects.soundchanger.R
import com.gallanex.voiceeffects.soundchanger.ui.main.MainActivity
import utils.TextFormat
import base.BaseActivity
import base.EffectPagerAdapter
import callback.PendingCallback
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import model.VoiceEffectItem
import utils.setOnClickThrottle as onClick
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets

class SolviRioActivity : BaseActivity<PlayerBaseBinding>() {

    /**
     * Page order matters: index 0 is EffectFragment and index 1 is AmbientFragment, which
     * switchTab selects by number.
     */
    lateinit var pagerAdapter: EffectPagerAdapter

    val effectList = ArrayList<VoiceEffectItem>()

    var handler: Handler? = null
    var progressRunnable: Runnable? = null
    /**
     * Last position read from dbMedia, in the same units as the seek bar max; a value of -1 ends
     * the refresh chain.
     */
    var currentPosition = ZERO
    var effectId: Int = ZERO
    @JvmField
    var pitch: Int = ZERO
    @JvmField
    var rate: Float = ZERO.toFloat()
    var mediaPlayer: MediaPlayer? = null
    /**
     * Starts true, so the first tap on the play/pause button pauses.
     */
    var isPlaying = true
    var audioPath = ""
    /**
     * True means not muted; the volume button passes it to setMuted and then flips it.
     */
    var isVolumeOn = true
    var audioManager: AudioManager? = null
    /**
     * Raw resource id of the looping background sound; -1 means none, and is checked before the
     * loop is started or stopped.
     */
    var selectedEffectRes = -1
    var effectName = "Normal"
    @JvmField
    var amplify = 100f
    var outputPath = ""
    /**
     * Left and right volume for the background loop, on MediaPlayer's 0 to 1 scale.
     */
    var volume = 0.5f
    lateinit var voiceChanger: VoiceChangerModule

    var pendingCallback: PendingCallback? = null

    companion object {
        private const val ZERO = 0
        /**
         * Gap between seek bar refreshes.
         */
        private const val TIME_DELAY_MS = 1000L
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_voice_effect
    }

    override fun setup() {
        handler = Handler(Looper.getMainLooper())

        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager

        pagerAdapter = EffectPagerAdapter(supportFragmentManager, lifecycle)
        pagerAdapter.fragments.add(EffectFragment())
        pagerAdapter.fragments.add(AmbientFragment())
        // Swiping is off, so pages change only through the tabs; a limit of 2 keeps both fragments
        // alive.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = pagerAdapter

        // A missing extra becomes an empty path, and then no module is created or filled.
        audioPath = intent.getStringExtra("EXTRA_PATH_AUDIO") ?: ""

        if (audioPath != "") {
            voiceChanger = VoiceChangerModule(this)
            voiceChanger.createOutputDir()
            voiceChanger.setPath(audioPath)
            voiceChanger.createDBMedia()

            try {
                val text = try {
                    val input = assets.open("effects.json")
                    val size = input.available()
                    val buffer = ByteArray(size)
                    input.read(buffer)
                    input.close()
                    String(buffer, StandardCharsets.UTF_8)
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }

                // Each element is turned back into a string for insertEffect; a JSONException
                // stops the loop at that element, leaving earlier ones inserted.
                val rawArray = JSONArray(text)
                for (i in 0 until rawArray.length()) {
                    val item: JSONObject = rawArray.getJSONObject(i)
                    voiceChanger.insertEffect(item.toString())
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    voiceChanger.dbMedia.seekTo(progress)
                    binding.seekBar.progress = progress
                }
                // Reaching the end, where progress equals duration, sets isPlaying and calls
                // startPlayback, which shows the pause icon again and restarts the refresh chain.
                if (voiceChanger.dbMedia.duration == progress) {
                    isPlaying = true
                    startPlayback(this@SolviRioActivity)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    override fun bindListeners() {
        binding.ivBack.onClick {
            onBackPressed()
        }

        binding.lnTapOne.onClick {
            switchTab(this, true)
        }

        binding.lnTapTwo.onClick {
            switchTab(this, false)
        }

        binding.ivPlayOrPause.onClick {
            // The action is chosen from the old isPlaying value, which is flipped only afterwards.
            if (isPlaying) {
                pausePlayback(this)
            } else startPlayback(this)
            isPlaying = !isPlaying
        }

        binding.ivVolume.onClick {
            // When the volume is on this mutes, and when it is off this unmutes.
            setMuted(isVolumeOn)
            isVolumeOn = !isVolumeOn
        }

        binding.btnSave.onClick {
            // Playback and the background loop stop before saving; the dialog is made once and
            // reused on later taps.
            isPlaying = false
            pausePlayback(this)
            if(savingDialog == null) {
                savingDialog = SavingDialog(this)
            }
            savingDialog?.show()
            // With effectName Robot and path /a/rec.m4a, fileName is rec.m4a and the output name
            // is Robot_rec; a name with no dot is used whole.
            val fileName = File(audioPath).name
            // Output name is the effect name followed by the derived source file name
            val outputName = effectName + "_" + fileName.substringBeforeLast(".", fileName)
            voiceChanger.saveEffect(
                effectId,
                outputName,
                pitch,
                rate,
                amplify,
                SaveCallback(this, outputName)
            )
        }
    }

    /**
     * The first tab gets the main colour, its underline and page 0; the second gets page 1.
     */
    fun switchTab(activity: SolviRioActivity, isFirstTab: Boolean) {

        if (isFirstTab) {
            activity.binding.tvTapOne.setTextColor(
                ContextCompat.getColor(activity, R.color.color_main)
            )
            activity.binding.tvTapTwo.setTextColor(
                ContextCompat.getColor(activity, R.color.color_AAAAB8)
            )
            activity.binding.viewOne.isVisible = true
            activity.binding.viewTwo.isInvisible = true
            activity.binding.viewPager.currentItem = 0
        } else {
            activity.binding.tvTapOne.setTextColor(
                ContextCompat.getColor(activity, R.color.color_AAAAB8)
            )
            activity.binding.tvTapTwo.setTextColor(
                ContextCompat.getColor(activity, R.color.color_main)
            )
            activity.binding.viewOne.isInvisible = true
            activity.binding.viewTwo.isVisible = true
            activity.binding.viewPager.currentItem = 1
        }
    }

    /**
     * The loop is only stopped, not released, so a later startPlayback goes through
     * playEffectSound and builds a new player.
     */
    fun pausePlayback(activity: SolviRioActivity) = with(activity) {
        try {
            voiceChanger.dbMedia.pauseAudio()
            binding.ivPlayOrPause.setImageResource(R.drawable.ic_play_30)
            if (selectedEffectRes != -1) {
                try {
                    mediaPlayer?.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The time label is reset when playback is at position 0, the selected loop is rebuilt, and
     * the refresh chain restarts.
     */
    fun startPlayback(activity: SolviRioActivity) = with(activity) {
        try {
            voiceChanger.dbMedia?.startAudio()
            binding.ivPlayOrPause.setImageResource(R.drawable.ic_pause_30)
            if (voiceChanger.dbMedia.currentPosition == 0) {
                binding.tvStart.setText("00:00")
            }
            if (selectedEffectRes != -1) {
                playEffectSound(selectedEffectRes)
            }
            startProgressUpdates()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mutes or unmutes the device's whole music stream, not just this screen's players, and swaps
     * the icon to match.
     */
    fun setMuted(isMuted: Boolean) = with(binding) {
        if (isMuted) {
            audioManager?.setStreamMute(AudioManager.STREAM_MUSIC, true)
            ivVolume.setImageResource(R.drawable.ic_mute_20)
        } else {
            audioManager?.setStreamMute(AudioManager.STREAM_MUSIC, false)
            ivVolume.setImageResource(R.drawable.ic_volume_20)
        }
    }

    /**
     * The id is stored first so later starts and pauses know about it; the old player is stopped
     * and released before a new one is built. If MediaPlayer.create returns null, the apply block
     * is skipped.
     */
    fun playEffectSound(soundRes: Int) {
        selectedEffectRes = soundRes
        try {

            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer.create(this, soundRes)

            mediaPlayer?.apply {
                setVolume(volume, volume)
                isLooping = true
                start()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    fun applyEffect(effectId: Int, pitch: Int, title: String) {
        try {
            this.effectId = effectId
            this.effectName = title
            this.pitch = pitch
            // Duration times 1000 gives milliseconds for formatTime, so a duration of 75 becomes
            // 75000; the seek bar max uses the raw duration.
            binding.tvEnd.text =
                TextFormat.formatTime(voiceChanger.dbMedia.duration * 1000L)
            binding.seekBar.max = voiceChanger.dbMedia.duration
            binding.ivPlayOrPause.setImageResource(R.drawable.ic_pause_30)
            if (selectedEffectRes != -1) {
                playEffectSound(selectedEffectRes)
            }
            voiceChanger.playEffect(effectId)
            // A save writes the effect as it plays: its own rate and amplify until a seek bar moves
            rate = voiceChanger.dbMedia.rate
            amplify = voiceChanger.dbMedia.amplify
            startProgressUpdates()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Works in two stages: the loop player is cleared first, then the selection, mute, main
     * playback and pending refresh are reset. An error in the first stage is logged, and only a
     * failure while logging returns early.
     */
    fun releasePlayer() {

        try {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (e: Exception) {
            try {
                e.printStackTrace()
            } catch (e1: Exception) {
                e1.printStackTrace()
                return
            }
        }

        try {
            selectedEffectRes = -1
            setMuted(false)
            voiceChanger.dbMedia?.pauseAudio()
            progressRunnable?.let { runnable ->
                handler?.removeCallbacks(runnable)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both volume keys are consumed for down and up events alike, but the volume changes only on
     * ACTION_DOWN.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val action = event.action
        val keyCode = event.keyCode
        val isConsumed: Boolean = when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                if (action == KeyEvent.ACTION_DOWN) {
                    audioManager?.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND
                    )
                    setMuted(false)
                    isVolumeOn = true
                }
                true
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (action == KeyEvent.ACTION_DOWN) {
                    // The volume is read before it is lowered, so the mute icon appears only when
                    // the stream was already at 0. Pressing at level 1 drops to 0 but leaves the
                    // icon on until the next press.
                    val volume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)
                    audioManager?.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND
                    )
                    if (volume != null) {
                        if (volume == 0) {
                            setMuted(true)
                            isVolumeOn = false
                        }
                    }
                }
                true
            }
            else -> super.dispatchKeyEvent(event)
        }
        return isConsumed
    }

    /**
     * The intent flag decides between opening MainActivity and finishing, or returning through
     * goBack.
     */
    override fun onBackPressed() {
        releasePlayer()
        if (intent.getBooleanExtra("KEY_RECORD_AND_CHANGE", false)) {
            navigate(null, MainActivity::class.java)
            finish()
        } else {
            goBack()
        }
    }

    /**
     * Each run reads the position, updates the seek bar and label, and posts itself again; a
     * position of -1 ends the chain.
     */
    private fun startProgressUpdates() {
        try {
            // A refresh still pending from an earlier start is dropped, so one chain runs.
            progressRunnable?.let { handler?.removeCallbacks(it) }
            currentPosition = voiceChanger.dbMedia.currentPosition

            if (currentPosition != -1) {
                binding.seekBar.progress = currentPosition
                binding.tvStart.text =
                    TextFormat.formatTime((currentPosition * 1000).toLong())
                // Schedules the next progress refresh
                progressRunnable = Runnable { startProgressUpdates() }
                handler?.postDelayed(progressRunnable!!, TIME_DELAY_MS)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing here also unmutes the music stream and removes the pending refresh when the
        // screen is destroyed without going back.
        releasePlayer()
    }
}
