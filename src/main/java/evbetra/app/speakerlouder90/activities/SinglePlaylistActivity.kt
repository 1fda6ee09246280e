/*
 * Shows one playlist from PlaylistRepository, matched against the device's current audio list. It
 * stays in step by reloading on resume and after each add or remove. Repository and file reads run
 * on the IO dispatcher in lifecycleScope. Views and fields change only back on Main. Songs are
 * identified by id. The player is opened with a position in the full device list, not in the
 * playlist.
 */
package evbetra.app.speakerlouder90.activities

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import adapters.AllMusicAdapter
import app.adapters.AudioListAdapter
import app.listeners.ClickHandler
import databinding.ActivitySinglePlaylistBinding
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.models.AudioDetailsModel
import evbetra.app.speakerlouder90.music_player.room.CreatePlaylistModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import playlist.PlaylistRepository
import utils.loadAudioList

/**
 * One playlist: its songs (a tap opens the player on that song, the more button removes it from
 * the playlist) and the add-songs button that opens the all-music dialog.
 */
class SinglePlaylistActivity : AppCompatActivity() {

    lateinit var binding: ActivitySinglePlaylistBinding

    /**
     * Dismissed when a song is added and in onDestroy, so the dialog does not outlive the
     * activity.
     */
    var allMusicDialog: AlertDialog? = null
    var allMusicAdapter: AllMusicAdapter? = null

    val adapter = AudioListAdapter()

    // The device's audio list as the player loads it, to find a song's position in it
    private var allSongs: List<AudioDetailsModel> = emptyList()

    /**
     * Stays 0 when the intent lacks the extra; if getPlaylist then returns null, the list shows
     * empty.
     */
    private var playlistId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySinglePlaylistBinding.inflate(layoutInflater)
        setContentView(binding.root)
        playlistId = intent.getIntExtra(EXTRA_PLAYLIST_ID, 0)
        binding.txtPlaylistName.text = intent.getStringExtra(EXTRA_PLAYLIST_NAME)
        binding.recyclerPlaylistSongs.adapter = adapter
        binding.btnBack.setOnClickListener { finish() }
        binding.btnAddSongs.setOnClickListener(ClickHandler(this, 14))
        // A long click removes the song at that position of the adapter's current list.
        adapter.onItemClick = { _, item -> openPlayer(item) }
        adapter.onItemLongClick = { position -> removeSong(adapter.songs[position]) }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up files that were added or deleted while the activity
        // was in the background.
        loadSongs()
    }

    override fun onDestroy() {
        allMusicDialog?.dismiss()
        super.onDestroy()
    }

    // The playlist's songs, in the order they were added, among the files still on the device
    fun loadSongs() {
        lifecycleScope.launch(Dispatchers.IO) {
            val songs = loadAudioList(this@SinglePlaylistActivity, false)
            val playlist = PlaylistRepository.getPlaylist(this@SinglePlaylistActivity, playlistId)
            // Keeps the playlist's order and drops entries that match no file on the device; for
            // example, playlist ids 7, 3, 9 with only 3 and 7 on the device show as 7, 3.
            val inPlaylist = if (playlist == null) emptyList()
            else playlist.songs.mapNotNull { song -> songs.firstOrNull { it.id == song.id } }
            withContext(Dispatchers.Main) {
                allSongs = songs
                // allSongs and the rows are updated in the same Main step, so openPlayer looks up
                // positions in the list the rows came from.
                adapter.songs = ArrayList(inPlaylist)
                adapter.notifyDataSetChanged()
                binding.txtNoSongs.visibility = if (inPlaylist.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    /** Adds song (chosen in the all-music dialog) to this playlist and closes the dialog. */
    fun addSong(song: AudioDetailsModel) {
        // The dialog closes at once, before the write; the toast and reload follow whether or not
        // the playlist was found.
        allMusicDialog?.dismiss()
        lifecycleScope.launch(Dispatchers.IO) {
            val playlist = PlaylistRepository.getPlaylist(this@SinglePlaylistActivity, playlistId)
            if (playlist != null) PlaylistRepository.addSong(this@SinglePlaylistActivity, playlist, song)
            withContext(Dispatchers.Main) {
                Toast.makeText(this@SinglePlaylistActivity, R.string.music_song_added, Toast.LENGTH_SHORT).show()
                loadSongs()
            }
        }
    }

    /**
     * Looks the playlist up again by id, removes the song through the repository, then reloads the
     * rows on Main.
     */
    fun removeSong(song: AudioDetailsModel) {
        lifecycleScope.launch(Dispatchers.IO) {
            val playlist = PlaylistRepository.getPlaylist(this@SinglePlaylistActivity, playlistId)
            if (playlist != null) PlaylistRepository.removeSong(this@SinglePlaylistActivity, playlist, song)
            withContext(Dispatchers.Main) { loadSongs() }
        }
    }

    // The player plays the device's list, so it gets the song's position there
    private fun openPlayer(song: AudioDetailsModel) {
        // Found by id in the device list; for example, a playlist's second song that is the
        // device's 12th file opens at index 11. A song not in allSongs opens nothing.
        val position = allSongs.indexOfFirst { it.id == song.id }
        if (position < 0) return
        val intent = Intent(this, CurrentMusicPlayerActivity::class.java)
        // Sent as a string under clickPosition, the same key and form PlayerService's notification
        // uses.
        intent.putExtra("clickPosition", position.toString())
        startActivity(intent)
    }

    companion object {
        const val EXTRA_PLAYLIST_ID = "playlistId"
        const val EXTRA_PLAYLIST_NAME = "playlistName"

        /**
         * Builds the intent whose two extras onCreate reads under these same keys.
         */
        fun intent(context: Context, playlist: CreatePlaylistModel): Intent =
            Intent(context, SinglePlaylistActivity::class.java)
                .putExtra(EXTRA_PLAYLIST_ID, playlist.id)
                .putExtra(EXTRA_PLAYLIST_NAME, playlist.name)
    }
}
