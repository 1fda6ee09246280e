package playlist

import android.content.Context
import evbetra.app.speakerlouder90.models.AudioDetailsModel
import evbetra.app.speakerlouder90.music_player.room.AppDatabase
import evbetra.app.speakerlouder90.music_player.room.CreatePlaylistModel

/**
 * The music screens' playlist work on the playlist database. Every call blocks on the database:
 * run it from a background coroutine.
 */
object PlaylistRepository {

    private fun dao(context: Context) = AppDatabase.getInstance(context).playlistDao()

    fun getPlaylists(context: Context): List<CreatePlaylistModel> = dao(context).getAll()

    fun getPlaylist(context: Context, id: Int): CreatePlaylistModel? = dao(context).getById(id)

    /** Saves a new empty playlist; false when one with this name exists. */
    fun createPlaylist(context: Context, name: String): Boolean {
        if (dao(context).getByName(name) != null) return false
        dao(context).insert(CreatePlaylistModel(name = name))
        return true
    }

    fun deletePlaylist(context: Context, playlist: CreatePlaylistModel) {
        dao(context).delete(playlist)
    }

    /** Adds song at the end of the stored playlist, once. */
    fun addSong(context: Context, playlist: CreatePlaylistModel, song: AudioDetailsModel) {
        val stored = dao(context).getById(playlist.id) ?: return
        if (stored.songs.any { it.id == song.id }) return
        stored.songs.add(song)
        dao(context).update(stored)
    }

    fun removeSong(context: Context, playlist: CreatePlaylistModel, song: AudioDetailsModel) {
        val stored = dao(context).getById(playlist.id) ?: return
        if (stored.songs.removeAll { it.id == song.id }) dao(context).update(stored)
    }
}
