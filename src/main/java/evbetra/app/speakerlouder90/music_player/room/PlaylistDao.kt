package evbetra.app.speakerlouder90.music_player.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

/**
 * The playlists table. Room runs these off the main thread only: call them from a background
 * coroutine.
 */
@Dao
interface PlaylistDao {
    // Returns the id of the new row
    @Insert
    fun insert(playlist: CreatePlaylistModel): Long

    @Update
    fun update(playlist: CreatePlaylistModel): Int

    @Delete
    fun delete(playlist: CreatePlaylistModel): Int

    @Query("SELECT * FROM playlists ORDER BY id")
    fun getAll(): List<CreatePlaylistModel>

    @Query("SELECT * FROM playlists WHERE id = ?")
    fun getById(id: Int): CreatePlaylistModel?

    @Query("SELECT * FROM playlists WHERE name = ? LIMIT 1")
    fun getByName(name: String): CreatePlaylistModel?
}
