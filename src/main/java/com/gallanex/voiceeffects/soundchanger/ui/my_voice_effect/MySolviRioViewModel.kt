/*
 * Builds the saved-files list from a folder. Each audio file becomes an AudioFileItem with its
 * MediaStore uri, name, path, duration and size, and the list is published through audiosLiveData.
 * Entries collect in audios across calls, so callers clear it before reloading.
 */
package com.gallanex.voiceeffects.soundchanger.ui.my_voice_effect

import android.content.ContentUris
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import model.AudioFileItem
import java.io.File

/** The saved voice effects: the audio files of the output folder, newest first. */
class MySolviRioViewModel : BaseViewModel() {
    @JvmField
    val audios = ArrayList<AudioFileItem>()

    @JvmField
    val audiosLiveData = MutableLiveData<List<AudioFileItem>>(emptyList())

    fun loadAudiosFromStorage(context: Context, path: String) {
        // listFiles returns null when the path is not a readable folder, and orEmpty turns that
        // into an empty list. The extension is lowercased first, so "MP3" matches.
        val files = File(path).listFiles { file ->
            file.isFile && file.extension.lowercase() in AUDIO_EXTENSIONS
        }.orEmpty().sortedByDescending { it.lastModified() }
        // The index follows the newest-first order, so the newest file gets id 0.
        files.forEachIndexed { index, file ->
            audios.add(
                AudioFileItem(
                    index, mediaUri(context, file), file.nameWithoutExtension, file.absolutePath,
                    durationOf(file), "", file.length().toInt(), file.extension
                )
            )
        }
        // A copy is posted, so later additions to audios don't change the list observers hold.
        audiosLiveData.value = ArrayList(audios)
    }

    /** The file's MediaStore entry, which rename goes through; null when the file has none. */
    private fun mediaUri(context: Context, file: File): Uri? {
        val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        context.contentResolver.query(collection, arrayOf("_id"), "_data=?", arrayOf(file.absolutePath), null)?.use {
            if (it.moveToFirst()) return ContentUris.withAppendedId(collection, it.getLong(0))
        }
        return null
    }

    private fun durationOf(file: File): Int {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(file.absolutePath)
            // The duration is in milliseconds. Missing metadata, or any failure including an
            // unparsable number, gives 0.
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toInt() ?: 0
        } catch (e: Exception) {
            0
        } finally {
            retriever.release()
        }
    }

    companion object {
        val AUDIO_EXTENSIONS = setOf("wav", "mp3", "m4a", "aac", "ogg", "3gp", "amr", "flac")
    }
}
