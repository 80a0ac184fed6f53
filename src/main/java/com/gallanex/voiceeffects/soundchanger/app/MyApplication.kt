/*
 * Runs app-wide setup and maps the device's system language to one entry of a fixed language list.
 * onCreate publishes the application through the static instance and fills PreferencesHolder with
 * the default shared preferences if it is empty. getDefaultLanguage reads the system locale,
 * checks its code against LocaleManager's supported set, and returns the matching Language or
 * null. Other code may read instance only after onCreate has run.
 */
package com.gallanex.voiceeffects.soundchanger.app

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Build
import android.preference.PreferenceManager
import app.di.HiltApplicationBase
import app.di.PreferencesHolder
import com.gallanex.voiceeffects.soundchanger.R
import language.Language
import media.ringtone.LocaleManager

class MyApplication : HiltApplicationBase() {

    companion object {
        /**
         * Holding the Application object statically lives as long as the process, so no Activity
         * is leaked; reading it before onCreate throws UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: MyApplication
    }

    /**
     * Builds a fresh list on every call, so each result is a new Language with selected false; for
     * example a French device with "fr" supported yields the French entry.
     */
    fun getDefaultLanguage(): Language? {
        // Resources.getSystem reads the device configuration rather than this app's resources;
        // from API 24 the first locale of the list wins, and language reduces "en-US" to "en".
        val currentLanguage: String = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales[0]
        } else {
            Resources.getSystem().configuration.locale
        }).language
        val languagesCodeSupported = LocaleManager.getSupportedLanguages()
        var languageCode = currentLanguage
        // Unsupported device languages match no entry
        if (!languagesCodeSupported.contains(currentLanguage)) {
            languageCode = ""
        }
        val languageList = listOf(
            Language("Arabic", "ar", false, R.drawable.ic_arabic),
            Language("Hindi", "hi", false, R.drawable.ic_hindi),
            Language("Spanish", "es", false, R.drawable.ic_spanish),
            Language("Croatian", "hr", false, R.drawable.ic_croatia),
            Language("Czech", "cs", false, R.drawable.ic_czech_republic),
            Language("Dutch", "nl", false, R.drawable.ic_dutch),
            Language("English", "en", false, R.drawable.ic_english),
            Language("Filipino", "fil", false, R.drawable.ic_filipino),
            Language("French", "fr", false, R.drawable.ic_france),
            Language("German", "de", false, R.drawable.ic_german),
            Language("Indonesian", "in", false, R.drawable.ic_indonesian),
            Language("Italian", "it", false, R.drawable.ic_italian),
            Language("Japanese", "ja", false, R.drawable.ic_japanese),
            Language("Korean", "ko", false, R.drawable.ic_korean),
            Language("Malay", "ms", false, R.drawable.ic_malay),
            Language("Polish", "pl", false, R.drawable.ic_polish),
            Language("Portuguese", "pt", false, R.drawable.ic_portugal),
            Language("Russian", "ru", false, R.drawable.ic_russian),
            Language("Serbian", "sr", false, R.drawable.ic_serbian),
            Language("Swedish", "sv", false, R.drawable.ic_swedish),
            Language("Turkish", "tr", false, R.drawable.ic_turkish),
            Language("Vietnamese", "vi", false, R.drawable.ic_vietnamese),
            Language("China", "zh", false, R.drawable.ic_china)
        )

        // Codes in the list are distinct, so at most one entry matches; no match returns null.
        val matchedItem = languageList.firstOrNull { it.code == languageCode }

        return matchedItem
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // An instance already stored by other code is kept rather than replaced.
        if (PreferencesHolder.preferences == null) {
            PreferencesHolder.preferences = PreferenceManager.getDefaultSharedPreferences(this)
        }
    }
}
