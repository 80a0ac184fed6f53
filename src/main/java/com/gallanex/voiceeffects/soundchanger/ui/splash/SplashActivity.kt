/*
 * Splash screen that posts openNextScreen on the main looper after 3000 ms. Back closes the whole
 * task.
 */
package com.gallanex.voiceeffects.soundchanger.ui.splash

import android.os.Handler
import android.os.Looper
import app.binding.BaseDataBinding
import com.gallanex.voiceeffects.soundchanger.R
import basedata.BaseDataActivity

class SplashActivity : BaseDataActivity<BaseDataBinding>() {
    override fun getLayoutId() = R.layout.activity_splash
    override fun scheduleNavigation() {
        // Posts the delayed splash task
        Handler(Looper.getMainLooper()).postDelayed({ openNextScreen() }, 3000)
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // finishAffinity also finishes the activities below this one in the task.
        finishAffinity()
    }
}
