/*
 * Shows the device's audio files and the saved playlists in two lists and keeps them current.
 * onResume always reloads the playlists, but reloads the songs only while audio read permission is
 * held. Each load reads on Dispatchers.IO, then replaces the adapter's list and redraws it on the
 * main thread. Creating, deleting and adding a song go through PlaylistRepository off the main
 * thread; create and delete then call loadPlaylists. The dialogs on screen sit in two fields, so a
 * new one replaces the old and onDestroyView closes both.
 */
package evbetra.app.reloudly.fragments

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.adapters.AudioListAdapter
import app.adapters.PlaylistAdapter
import app.fragments.ScreenEvents
import app.listeners.ClickHandler
import app.listeners.ViewClickHandler
import databinding.FragmentAudioPlayerNewBinding
import dialogs.PlaylistDialog
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.activities.CurrentMusicPlayerActivity
import evbetra.app.speakerlouder90.activities.SinglePlaylistActivity
import evbetra.app.speakerlouder90.models.AudioDetailsModel
import evbetra.app.speakerlouder90.music_player.room.CreatePlaylistModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import playlist.PlaylistRepository
import ui.binding.DeletePlaylistBinding
import utils.audioPermission
import utils.hasAudioPermission
import utils.loadAudioList

/**
 * The local audio list inside the music tab: the device's audio files (a tap opens the player on
 * that track, the more button adds it to a playlist) and the playlists (a tap opens one, the
 * delete button asks to delete it), with the button that creates a playlist.
 */
class AudioPlayerFragmentNew : ScreenEvents() {

    lateinit var binding: FragmentAudioPlayerNewBinding

    /** The create-playlist or delete-playlist dialog on screen, if any. */
    var dialog: AlertDialog? = null

    var playlistDialog: PlaylistDialog? = null

    val audioAdapter = AudioListAdapter()
    val playlistAdapter = PlaylistAdapter()

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires before the
     * fragment starts. The views are updated whether or not access was granted, so the allow
     * button matches the answer.
     */
    val storagePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) loadSongs()
            updateViews()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logScreen("audio_player")
        binding = FragmentAudioPlayerNewBinding.inflate(inflater, container, false)
        binding.recyclerAudio.adapter = audioAdapter
        binding.recyclerPlaylist.adapter = playlistAdapter
        binding.btnCreatePlaylist.setOnClickListener(ViewClickHandler(this, 7))
        binding.btnAllowStorage.setOnClickListener { requestStoragePermission() }
        // A tap passes the row's index straight to the player; a long press offers the song at
        // that index for a playlist.
        audioAdapter.onItemClick = { position, _ -> openPlayer(position) }
        audioAdapter.onItemLongClick = { position -> showPlaylistDialog(audioAdapter.songs[position]) }
        playlistAdapter.onItemClick = { position -> openPlaylist(playlistAdapter.playlists[position]) }
        playlistAdapter.onItemLongClick = { position -> showDeleteDialog(playlistAdapter.playlists[position]) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Without read access the song list is not reloaded, so the adapter keeps whatever it last
        // held.
        if (hasAudioPermission(requireContext())) loadSongs()
        loadPlaylists()
        updateViews()
    }

    override fun onDestroyView() {
        // Closes any dialog still showing before the view goes, so none outlives its screen.
        dialog?.dismiss()
        playlistDialog?.dismiss()
        super.onDestroyView()
    }

    fun requestStoragePermission() = storagePermissionLauncher.launch(audioPermission)

    /** Shows the allow button without read access, and the empty text when there are no songs. */
    fun updateViews() {
        // The permission answer or a finished load may arrive before onCreateView has set binding;
        // nothing is shown then.
        if (!::binding.isInitialized) return
        val granted = hasAudioPermission(requireContext())
        binding.btnAllowStorage.visibility = if (granted) View.GONE else View.VISIBLE
        binding.txtNoSongs.visibility =
            if (granted && audioAdapter.songs.isEmpty()) View.VISIBLE else View.GONE
    }

    // Reads the device's audio files off the main thread into the list
    fun loadSongs() {
        // requireContext is read here on the main thread, where it throws if the fragment is
        // detached; the background block uses only the captured application context.
        val context = requireContext().applicationContext
        // The work belongs to the fragment's lifecycleScope and is cancelled with the fragment;
        // back on Main the whole list is replaced and redrawn, then the empty text is rechecked.
        lifecycleScope.launch(Dispatchers.IO) {
            val songs = loadAudioList(context, false)
            withContext(Dispatchers.Main) {
                audioAdapter.songs = songs
                audioAdapter.notifyDataSetChanged()
                updateViews()
            }
        }
    }

    fun loadPlaylists() {
        val context = requireContext().applicationContext
        lifecycleScope.launch(Dispatchers.IO) {
            val playlists = PlaylistRepository.getPlaylists(context)
            withContext(Dispatchers.Main) {
                // Copied into a new ArrayList, so the adapter holds its own list rather than the
                // repository's.
                playlistAdapter.playlists = ArrayList(playlists)
                playlistAdapter.notifyDataSetChanged()
            }
        }
    }

    // The player loads the same list in the same order, so the position names the track
    fun openPlayer(position: Int) {
        logEvent("open_music_player")
        val intent = Intent(requireContext(), CurrentMusicPlayerActivity::class.java)
        // Sent as its decimal string, so position 3 arrives as "3".
        intent.putExtra("clickPosition", position.toString())
        startActivity(intent)
    }

    fun openPlaylist(playlist: CreatePlaylistModel) {
        startActivity(SinglePlaylistActivity.intent(requireContext(), playlist))
    }

    /**
     * Saves a new playlist under name (from the create-playlist dialog) and closes the dialog. An
     * empty name or one already used is refused with a toast and the dialog stays.
     */
    fun createPlaylist(name: String) {
        // Spaces are cut first: "  " counts as empty and " Rock " is saved as "Rock".
        val trimmed = name.trim()
        if (trimmed.isEmpty()) {
            Toast.makeText(requireContext(), R.string.music_playlist_name_empty, Toast.LENGTH_SHORT).show()
            return
        }
        val context = requireContext().applicationContext
        lifecycleScope.launch(Dispatchers.IO) {
            val created = PlaylistRepository.createPlaylist(context, trimmed)
            withContext(Dispatchers.Main) {
                // The dialog closes only on success; after a refusal it stays open so the name can
                // be changed.
                if (created) {
                    logEvent("create_playlist")
                    dialog?.dismiss()
                    loadPlaylists()
                } else {
                    Toast.makeText(context, R.string.music_playlist_exists, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun showDeleteDialog(playlist: CreatePlaylistModel) {
        dialog?.dismiss()
        val deleteBinding = DeletePlaylistBinding.inflate(layoutInflater)
        dialog = AlertDialog.Builder(requireContext()).setView(deleteBinding.root).create()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.show()
        deleteBinding.cancelButton.setOnClickListener(ClickHandler(this, 8))
        deleteBinding.okButton.setOnClickListener {
            // The context is read when OK is tapped; the dialog stays up until the delete has
            // finished and the list is reloaded.
            val context = requireContext().applicationContext
            lifecycleScope.launch(Dispatchers.IO) {
                PlaylistRepository.deletePlaylist(context, playlist)
                withContext(Dispatchers.Main) {
                    logEvent("delete_playlist")
                    dialog?.dismiss()
                    loadPlaylists()
                }
            }
        }
    }

    // Lists the playlists to add song to; its new-playlist button opens the create dialog
    fun showPlaylistDialog(song: AudioDetailsModel) {
        playlistDialog?.dismiss()
        val context = requireContext()
        // The dialog gets the adapter's list as it is now; a later loadPlaylists gives the adapter
        // a new list and leaves this one unchanged. Its callback closes the picker, then runs the
        // create button's own handler as if that button were tapped.
        playlistDialog = PlaylistDialog(
            context,
            playlistAdapter.playlists,
            onSelected = { playlist ->
                val appContext = context.applicationContext
                lifecycleScope.launch(Dispatchers.IO) {
                    PlaylistRepository.addSong(appContext, playlist, song)
                    withContext(Dispatchers.Main) {
                        // Uses the application context, which stays valid even if the fragment is
                        // gone by the time addSong returns.
                        Toast.makeText(appContext, R.string.music_song_added, Toast.LENGTH_SHORT).show()
                    }
                }
            },
            callback = {
                playlistDialog?.dismiss()
                ViewClickHandler(this, 7).onClick(binding.btnCreatePlaylist)
            }
        )
        // Clearing the window background leaves only the inflated layout visible.
        playlistDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        playlistDialog?.show()
    }
}
