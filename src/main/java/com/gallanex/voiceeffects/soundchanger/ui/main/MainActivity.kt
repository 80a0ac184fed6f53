/*
 * The home screen: once the views are ready it wires five entry points, each opening its screen
 * with the slide transition, and Back shows an exit dialog instead of closing.
 */
package com.gallanex.voiceeffects.soundchanger.ui.main

import app.base.BaseActivity
import app.binding.HomeScreenBaseBinding
import app.dialogs.ExitAppDialog
import com.gallanex.voiceeffects.soundchanger.R
import com.gallanex.voiceeffects.soundchanger.ui.my_voice_effect.MySolviRioActivity
import com.gallanex.voiceeffects.soundchanger.ui.open_file_audio.ZalvoTecActivity
import com.gallanex.voiceeffects.soundchanger.ui.record_audio.RecordAudioActivity
import com.gallanex.voiceeffects.soundchanger.ui.setting.SettingActivity
import com.gallanex.voiceeffects.soundchanger.ui.text_to_audio.TextToAudioActivity
import utils.setOnClickThrottle

/** Home: record, open file, text to audio, my voice effects and settings; Back asks to exit. */
class MainActivity : BaseActivity<HomeScreenBaseBinding>() {
    override fun getLayoutResId(): Int = R.layout.activity_main

    /**
     * Each click passes a null bundle, so the target screens start with no extras.
     */
    override fun onViewReady() {
        binding.viewRecordAudio.setOnClickThrottle { startActivityWithSlide(null, RecordAudioActivity::class.java) }
        binding.viewZalvoTec.setOnClickThrottle { startActivityWithSlide(null, ZalvoTecActivity::class.java) }
        binding.viewTextToAudio.setOnClickThrottle { startActivityWithSlide(null, TextToAudioActivity::class.java) }
        binding.viewMySolviRio.setOnClickThrottle { startActivityWithSlide(null, MySolviRioActivity::class.java) }
        binding.ivSetting.setOnClickThrottle { startActivityWithSlide(null, SettingActivity::class.java) }
    }

    /**
     * super is not called, so Back by itself never finishes the activity; leaving is left to the
     * dialog.
     */
    override fun onBackPressed() {
        ExitAppDialog(this).show()
    }
}
