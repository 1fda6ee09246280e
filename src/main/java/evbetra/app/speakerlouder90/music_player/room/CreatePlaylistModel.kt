package evbetra.app.speakerlouder90.music_player.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import evbetra.app.speakerlouder90.models.AudioDetailsModel

/**
 * A playlist the user made: its name and its tracks (stored as JSON in one column). id is 0 until
 * the playlist is inserted.
 */
@Entity(tableName = "playlists")
data class CreatePlaylistModel(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var name: String = "",
    var songs: ArrayList<AudioDetailsModel> = ArrayList()
)
