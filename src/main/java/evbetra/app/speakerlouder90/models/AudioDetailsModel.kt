package evbetra.app.speakerlouder90.models

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore

/**
 * One audio file of the device, as MediaStore lists it. Duration is in milliseconds.
 */
data class AudioDetailsModel(
    val id: Long,
    val title: String?,
    val artist: String?,
    val duration: Long?,
    val path: String?,
    val albumId: Long?
) {
    /** The content URI the player opens the file through. */
    val uri: Uri
        get() = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
}
