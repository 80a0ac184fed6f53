package openfile

import android.content.Context
import com.gallanex.voiceeffects.soundchanger.ui.open_file_audio.ZalvoTecViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import zalvotec.ui.LoadAudioFilesCoroutine

/** Loads the device's audio into the view model: runs the view model's loading coroutine body. */
@Suppress("UNCHECKED_CAST")
suspend fun loadAudioFiles(viewModel: ZalvoTecViewModel, context: Context) =
    coroutineScope(LoadAudioFilesCoroutine(viewModel, context, null) as suspend CoroutineScope.() -> Unit)
