/*
 * Lists the saved voice effects. The view model reads the output folder that VoiceChangerModule
 * also writes to, and the observer pushes each new list into the adapter. Tapping a row reopens
 * the voice effect screen on that file's path, and a row's menu icon opens the file menu sheet.
 */
package com.gallanex.voiceeffects.soundchanger.ui.my_voice_effect

import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.binding.FilesBinding
import app.filelist.FileAudioAdapter
import com.gallanex.voiceeffects.soundchanger.R
import com.gallanex.voiceeffects.soundchanger.ui.voice_effect.SolviRioActivity
import com.reactlibrary.VoiceChangerModule
import filemenu.FileMenuBottomSheet
import utils.setOnClickThrottle
import zalvotec.ui.InjectableBindingActivity

/** My voice effects: the saved files with a menu each (share, rename, ringtone, delete). */
class MySolviRioActivity : InjectableBindingActivity<FilesBinding>() {
    val viewModel: MySolviRioViewModel by viewModels()

    @JvmField
    var adapter: FileAudioAdapter? = null

    override fun getLayoutResId(): Int = R.layout.activity_my_voice_effect

    override fun initViews() {
        adapter = FileAudioAdapter(this, { item ->
            startActivityWithSlide(bundleOf("EXTRA_PATH_AUDIO" to item.filePath), SolviRioActivity::class.java)
        }, { item ->
            FileMenuBottomSheet(this, item).show()
        }, 1) // a non-zero menuVisibility shows each row's menu icon
        binding.recyclerView.adapter = adapter
    }

    override fun initObservers() {
        viewModel.audiosLiveData.observe(this) { list ->
            adapter?.run {
                items.clear()
                items.addAll(list)
                notifyDataSetChanged()
            }
            // The empty layout follows the same list the adapter just got, so it shows exactly
            // when no file matched.
            binding.emptyLayout.root.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
        // loadAudiosFromStorage appends to audios, and the view model outlives a recreated
        // activity. Without this clear, the list would repeat each time the screen is rebuilt.
        viewModel.audios.clear()
        viewModel.loadAudiosFromStorage(this, VoiceChangerModule.outputFolder(this).absolutePath)
    }

    override fun onViewReady() {
        binding.ivBack.setOnClickThrottle { finishWithSlideOut() }
    }

    /**
     * Back press ends the screen with the same slide-out as the back arrow.
     */
    override fun onBackPressed() {
        finishWithSlideOut()
    }
}
