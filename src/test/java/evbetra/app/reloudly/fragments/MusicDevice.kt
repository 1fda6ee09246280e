/*
 * Supplies two fakes for the music tests. otherPlayer builds a MediaController over a
 * dynamic-proxy session, sets its metadata and state on the shadow, and registers it with the
 * shadow MediaSessionManager. TwoSongsStore answers MediaStore queries with two fixed songs and
 * tells the shadow media player that their URIs can be opened. Tests call TwoSongsStore.install
 * before building screens that read the store, and otherPlayer before a screen reads the active
 * sessions.
 */
package evbetra.app.reloudly.fragments

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.media.MediaMetadata
import android.media.session.ISessionController
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.net.Uri
import android.os.Binder
import android.os.Process
import android.provider.MediaStore
import java.lang.reflect.Proxy
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

// The device's music as the music tests see it: another app's player and the audio files.

// Another app's player, paused on title, as the system's active sessions list it. The transport
// commands that reach its session are added to commands.
fun otherPlayer(context: Context, title: String, commands: MutableList<String>): MediaController {
    // The proxy returns this one binder from every asBinder call, so the session keeps a single
    // binder.
    val binder = Binder()
    // Every call on the session goes through this handler, and only next and previous are
    // recorded, in call order.
    val session = Proxy.newProxyInstance(
        ISessionController::class.java.classLoader, arrayOf(ISessionController::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "asBinder" -> binder
            "next", "previous" -> commands.add(method.name).let { null }
            else -> when (method.returnType) {
                // A null returned for a primitive return type cannot be unboxed by the proxy, so
                // those types get false, 0 or 0L and object types get null.
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                else -> null
            }
        }
    } as ISessionController
    // The token pairs this process's uid with the proxy session.
    val controller = MediaController(context, MediaSession.Token(Process.myUid(), session))
    // Metadata and playback state are set on the shadow, so the controller reports them without
    // asking the proxy.
    shadowOf(controller).setMetadata(
        MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, title).build()
    )
    shadowOf(controller).setPlaybackState(
        PlaybackState.Builder().setState(PlaybackState.STATE_PAUSED, 0, 1f).build()
    )
    // Registering with the shadow session manager makes the controller appear among the active
    // sessions.
    shadowOf(context.getSystemService(MediaSessionManager::class.java)).addController(controller)
    return controller
}

// MediaStore with two three-minute songs, listed by title; the media player can open both
class TwoSongsStore : ContentProvider() {
    override fun onCreate() = true
    /**
     * Every query returns both songs in list order, whatever its uri, selection or order. Each row
     * takes the projection's columns from the song map, so a column the map lacks comes back null.
     * A null projection makes the !! throw.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
        MatrixCursor(projection).apply { SONGS.forEach { song -> addRow(projection!!.map { song[it] }) } }
    override fun getType(uri: Uri): String? = null
    /**
     * Writes are ignored: insert gives null, and delete and update report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /**
         * Both songs last 180000 ms (three minutes), the same duration install gives the media
         * player.
         */
        val SONGS = listOf(
            mapOf("_id" to 11L, "title" to "Alpha", "artist" to "Ann", "duration" to 180000L, "_data" to "/music/alpha.mp3", "album_id" to 5L),
            mapOf("_id" to 12L, "title" to "Beta", "artist" to "Bob", "duration" to 180000L, "_data" to "/music/beta.mp3", "album_id" to 6L)
        )

        fun install(context: Context) {
            // Registers this provider under the MediaStore authority, so content queries there
            // reach query above.
            Robolectric.setupContentProvider(TwoSongsStore::class.java, MediaStore.AUTHORITY)
            SONGS.forEach {
                // For _id 11 this is the external audio content URI with /11 appended.
                val uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, it["_id"].toString())
                // MediaInfo(180000, 0) gives the duration and a zero preparation delay for each
                // song's URI.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), ShadowMediaPlayer.MediaInfo(180000, 0))
            }
        }
    }
}
