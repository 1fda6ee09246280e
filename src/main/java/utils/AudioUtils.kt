package utils

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import evbetra.app.speakerlouder90.models.AudioDetailsModel

/** Album art of every album lives under this MediaStore path, keyed by album id. */
private val ALBUM_ART_URI: Uri = Uri.parse("content://media/external/audio/albumart")

/** The cover of the album with this id; the URI exists even when the album has no art. */
fun Long.getAlbumArt(): Uri = ContentUris.withAppendedId(ALBUM_ART_URI, this)

/** The permission that lets the app read the device's audio files on this Android version. */
val audioPermission: String
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        Manifest.permission.READ_MEDIA_AUDIO
    else
        Manifest.permission.READ_EXTERNAL_STORAGE

fun hasAudioPermission(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, audioPermission) == PackageManager.PERMISSION_GRANTED

/**
 * Reads the device's music files from MediaStore, by title, or newest first when [newestFirst].
 * Blocks on the content resolver, so callers run it off the main thread. Without read access the
 * query fails and the list is empty.
 */
fun loadAudioList(context: Context, newestFirst: Boolean): ArrayList<AudioDetailsModel> {
    val list = ArrayList<AudioDetailsModel>()
    val projection = arrayOf(
        MediaStore.Audio.Media._ID,
        MediaStore.Audio.Media.TITLE,
        MediaStore.Audio.Media.ARTIST,
        MediaStore.Audio.Media.DURATION,
        MediaStore.Audio.Media.DATA,
        MediaStore.Audio.Media.ALBUM_ID
    )
    val sortOrder = if (newestFirst) MediaStore.Audio.Media.DATE_ADDED + " DESC"
    else MediaStore.Audio.Media.TITLE + " ASC"
    val cursor = try {
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection,
            MediaStore.Audio.Media.IS_MUSIC + " != 0",
            null,
            sortOrder
        )
    } catch (e: SecurityException) {
        null
    } ?: return list
    cursor.use {
        val idColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
        val titleColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)
        val artistColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
        val durationColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
        val dataColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
        val albumColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)
        while (it.moveToNext()) {
            list.add(
                AudioDetailsModel(
                    id = it.getLong(idColumn),
                    title = it.getString(titleColumn),
                    artist = it.getString(artistColumn),
                    duration = if (it.isNull(durationColumn)) null else it.getLong(durationColumn),
                    path = it.getString(dataColumn),
                    albumId = if (it.isNull(albumColumn)) null else it.getLong(albumColumn)
                )
            )
        }
    }
    return list
}
