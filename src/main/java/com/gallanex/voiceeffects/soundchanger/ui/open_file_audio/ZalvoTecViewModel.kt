package com.gallanex.voiceeffects.soundchanger.ui.open_file_audio

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import model.AudioFileItem

class ZalvoTecViewModel : BaseViewModel() {
    @JvmField
    val loading = MutableLiveData(false)

    // Biến tạm để lưu danh sách audio items
    @JvmField
    var audioItems: MutableList<AudioFileItem> = mutableListOf()

    // LiveData để lưu trữ danh sách audio items
    private val _audioItemsState = MutableLiveData<MutableList<AudioFileItem>>(mutableListOf())
    val audioItemsState: MutableLiveData<MutableList<AudioFileItem>> get() = _audioItemsState

    /**
     * This is the same object as audioItemsState, so observers of items see every value posted
     * there.
     */
    val items: MutableLiveData<MutableList<AudioFileItem>> = audioItemsState

}
