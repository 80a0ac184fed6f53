/*
 * Shows a language picker and records the user's choice. initData builds ten entries with English
 * first, may swap the last one for the device language, and preselects the entry whose code
 * matches the stored "KEY_LANGUAGE". The adapter's click callback keeps a single entry flagged as
 * selected and stores it in selectedLanguage. The Done button hands control to an
 * ActionClickListener with id 1.
 */
package com.gallanex.voiceeffects.soundchanger.ui.language

import app.binding.LanguageScreenBaseBinding
import app.dialogs.ActionClickListener
import com.gallanex.voiceeffects.soundchanger.R
import com.gallanex.voiceeffects.soundchanger.app.MyApplication
import language.BaseLanguageActivity
import language.Language
import language.LanguageAdapter

class LanguageActivity : BaseLanguageActivity<LanguageScreenBaseBinding>() {

    private var adapter: LanguageAdapter? = null
    @JvmField
    var selectedLanguage: Language? = null
    companion object{
        const val DEFAULT_POSITION = 0
    }

    override fun initData() {
        // Compares by name, so after a tap only the tapped entry has selected true before the list
        // is redrawn.
        adapter = LanguageAdapter(context = this, clickListener = { item ->
            adapter?.let {
                it.getItems().forEach { entry ->
                    entry.selected = entry.name == item.name
                }
                it.notifyDataChanged()
            }
            selectedLanguage = item
        })
        getBinding().rclLanguage.setAdapter(adapter)
        val list = ArrayList<Language>()
        // prefs comes from the base activity; an absent key falls back to "en".
        val languageCode = prefs.getString("KEY_LANGUAGE", "en")
        list.add(Language("English", "en", false, R.drawable.ic_english))// Add default language
        list.add(Language("Hindi", "hi", false, R.drawable.ic_hindi))
        list.add(Language("Spanish", "es", false, R.drawable.ic_spanish))
        list.add(Language("French", "fr", false, R.drawable.ic_france))
        list.add(Language("Portuguese", "pt", false, R.drawable.ic_portugal))
        list.add(Language("Korean", "ko", false, R.drawable.ic_korean))
        list.add(Language("Indonesian", "in", false, R.drawable.ic_indonesian))
        list.add(Language("Japanese", "ja", false, R.drawable.ic_japanese))
        list.add(Language("Italian", "it", false, R.drawable.ic_italian))
        list.add(Language("German", "de", false, R.drawable.ic_german))
        // Replace the last entry with the device language when it is not listed yet
        if (MyApplication.instance.getDefaultLanguage() != null) {
            if (!list.contains(MyApplication.instance.getDefaultLanguage()))
               // remove returns a Boolean, and apply runs the append on it whatever that result
               // is.
               list.remove(list[list.size-1]).apply {
                   MyApplication.instance.getDefaultLanguage()?.let { list.add(it) }
               }
        }

        // The first entry whose code matches the stored one is preselected. With no match,
        // selectedLanguage stays null and Done only shows a toast until a tap.
        for (index in list.indices) {
            if (languageCode == list[index].code) {
                selectedLanguage = list[index]
                selectedLanguage?.selected = true
                break
            }
        }
        adapter?.setItems(list)
        // Opened with KEY_SETTING true, the screen empties the frAds container.
        if (intent.getBooleanExtra("KEY_SETTING", false))
            getBinding().frAds.removeAllViews()
    }

    override fun initListeners() {
        getBinding().btnDone.setOnClickListener(ActionClickListener(1, this))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_language
    }
}
