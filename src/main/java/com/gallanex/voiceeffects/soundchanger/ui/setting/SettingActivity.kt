/*
 * Settings screen that shows a version label and wires throttled taps for going back, opening the
 * language screen, rating the app and opening the privacy policy. The rate entry reads a stored
 * "rated" flag and picks either the rating dialog or a thank-you toast. Back taps and the system
 * back key both leave through the same slide-out exit.
 */
package com.gallanex.voiceeffects.soundchanger.ui.setting

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.os.bundleOf
import app.base.BaseActivity
import app.binding.SettingsBaseBinding
import app.dialogs.RateAppDialog
import com.gallanex.voiceeffects.soundchanger.R
import com.gallanex.voiceeffects.soundchanger.ui.language.LanguageActivity
import utils.setOnClickThrottle

class SettingActivity : BaseActivity<SettingsBaseBinding>() {
    override fun getLayoutResId(): Int { return R.layout.activity_setting }

    /**
     * The lint suppression covers the label built by joining a localized prefix with a fixed
     * version number.
     */
    @SuppressLint("SetTextI18n")
    override fun initViews() {
        val text = "${getString(R.string.txt_version)}: 1.0.0"
        binding.tvVersion.text = text
    }

    override fun onViewReady() {

        binding.ivBack.setOnClickThrottle {
            finishWithSlideOut()
        }

        binding.lnLanguage.setOnClickThrottle {
            // The extras bundle carries KEY_SETTING = true to the language screen.
            val bundle = bundleOf("KEY_SETTING" to true)

            startActivityWithSlide(bundle,LanguageActivity::class.java)
        }
        binding.lnRateUs.setOnClickThrottle {
            // Reads the private "data" preferences. With no stored "rated" value the default is
            // false, so the dialog is shown.
            if(!this@SettingActivity.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("rated", false)){
                RateAppDialog(this, SettingThankYouAction(this)).show()
            }else{
                Toast.makeText(this, this.getString(R.string.thank_you_very_much), Toast.LENGTH_SHORT).show()
            }
        }
        binding.lnPrivacyPolicy.setOnClickThrottle {
            Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/")).run {
                startActivity(this)
            }
        }
    }

    /**
     * Routes the system back key to the same animated exit as the back icon.
     */
    override fun onBackPressed() {
        finishWithSlideOut()
    }
}
