package playlist

import adapters.AllMusicAdapter
import evbetra.app.speakerlouder90.activities.SinglePlaylistActivity
import evbetra.app.speakerlouder90.models.AudioDetailsModel

/**
 * A tap in the all-music dialog of a playlist adds that song to the playlist.
 */
class AllMusicItemClickListener(val activity: SinglePlaylistActivity) : AllMusicAdapter.OnItemClickListener {
    override fun onItemClick(position: Int, item: AudioDetailsModel) {
        activity.addSong(item)
    }
}
