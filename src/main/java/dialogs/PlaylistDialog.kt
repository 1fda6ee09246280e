package dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.adapters.PlaylistAdapter
import app.listeners.ClickDispatcher
import databinding.DialogPlaylistBinding
import evbetra.app.speakerlouder90.music_player.room.CreatePlaylistModel

/**
 * Lists the playlists to add a song to: a tap reports the playlist to onSelected and closes the
 * dialog; the new-playlist button runs callback.
 */
class PlaylistDialog(
    context: Context,
    playlists: List<CreatePlaylistModel>,
    val onSelected: (CreatePlaylistModel) -> Unit,
    val callback: () -> Unit
) : Dialog(context) {

    val binding: DialogPlaylistBinding = DialogPlaylistBinding.inflate(LayoutInflater.from(context))
    val adapter = PlaylistAdapter()

    init {
        setContentView(binding.root)
        adapter.playlists = ArrayList(playlists)
        binding.recyclerPlaylist.adapter = adapter
        binding.txtNoPlaylist.visibility = if (playlists.isEmpty()) View.VISIBLE else View.GONE
        adapter.onItemClick = { position ->
            dismiss()
            onSelected(adapter.playlists[position])
        }
        binding.btnNewPlaylist.setOnClickListener(ClickDispatcher(this, 1))
    }
}
