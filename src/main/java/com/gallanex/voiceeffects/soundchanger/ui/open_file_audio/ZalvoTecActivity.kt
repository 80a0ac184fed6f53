/*
 * Lists audio files and opens the voice-effect screen for the one the user picks. initViews puts a
 * FileAudioAdapter on the list. initObservers starts loadAudioFiles in the view model's
 * backgroundScope, then observes items and loading with observers built from this activity. The
 * back button and system Back both close the screen with a slide-out.
 */
package com.gallanex.voiceeffects.soundchanger.ui.open_file_audio

import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.filelist.FileAudioAdapter
import com.gallanex.voiceeffects.soundchanger.R
import com.gallanex.voiceeffects.soundchanger.ui.voice_effect.SolviRioActivity
import app.binding.FolderBinding
import utils.setOnClickThrottle as click
import kotlinx.coroutines.launch
import zalvotec.ui.FileListObserver
import zalvotec.ui.InjectableBindingActivity
import zalvotec.ui.LoadingDialogObserver
import openfile.loadAudioFiles

class ZalvoTecActivity : InjectableBindingActivity<FolderBinding>() {
    private val viewModel: ZalvoTecViewModel by viewModels()
    /**
     * Assigned in initViews, so any access before initViews runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var audioAdapter: FileAudioAdapter

    override fun getLayoutResId(): Int = R.layout.activity_open_file_audio

    override fun initViews() {
        binding.list.apply {
            // Tells the RecyclerView that adapter changes never change its own size, which lets it
            // skip full layout passes.
            setHasFixedSize(true)
            // A click opens SolviRioActivity with the item's path under "EXTRA_PATH_AUDIO". A
            // long click does nothing.
            audioAdapter = FileAudioAdapter(
                this@ZalvoTecActivity,
                { audioItem ->
                    val bundle = bundleOf("EXTRA_PATH_AUDIO" to audioItem.filePath)
                    startActivityWithSlide(bundle, SolviRioActivity::class.java)
                },
                {
                },
                MENU_HIDDEN
            )
            adapter = audioAdapter
        }
    }

    override fun initObservers() {
        with(viewModel) {
            // Loading starts before the observers are attached. LiveData delivers its latest value
            // when an observer becomes active, so values set earlier are not lost.
            backgroundScope.launch {
                loadAudioFiles(
                    viewModel = this@ZalvoTecActivity.viewModel,
                    context = this@ZalvoTecActivity
                )
            }

            // items is the same LiveData object as audioItemsState in ZalvoTecViewModel.
            items.observe(this@ZalvoTecActivity, FileListObserver(this@ZalvoTecActivity))
            loading.observe(this@ZalvoTecActivity, LoadingDialogObserver(this@ZalvoTecActivity))
        }
    }

    override fun onViewReady() {
        binding.back.click {
            finishWithSlideOut()
        }
    }

    /**
     * super is not called, so system Back always gives the same slide-out finish as the back
     * button.
     */
    override fun onBackPressed() {
        finishWithSlideOut()
    }

    companion object {
        const val MENU_HIDDEN = 0
    }
}
