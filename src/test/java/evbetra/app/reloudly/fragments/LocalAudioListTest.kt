/*
 * Drives the local song list under Robolectric from start to finish. Audio permission and a
 * two-song media store are set up before the home screen is built. The test then opens the music
 * tab, checks the song rows, creates and deletes a playlist through its dialogs, and opens the
 * player from a row. Clicks post their work to the main looper, so each step idles it (settle or
 * idleFor) before asserting.
 */
package evbetra.app.reloudly.fragments

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PlaylistAdapter
import evbetra.app.reloudly.fragments.HomeScreens.homeScreen
import evbetra.app.reloudly.fragments.HomeScreens.settle
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.activities.CurrentMusicPlayerActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import utils.audioPermission

@RunWith(RobolectricTestRunner::class)
class LocalAudioListTest {

    // The row, scrolled into view on the next frame
    private fun row(list: RecyclerView, position: Int): View {
        // Scrolling only asks for a layout. Idling the main looper for 50 ms lets that frame run
        // so the holder for the position exists; without it findViewHolderForAdapterPosition gives
        // null and the !! throws.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun listsTheSongsKeepsNamedPlaylistsAndOpensTheChosenTrack() {
        val app = RuntimeEnvironment.getApplication()
        // Permission and store are both in place before the home screen exists, so they are ready
        // when the list first loads.
        shadowOf(app).grantPermissions(audioPermission)
        TwoSongsStore.install(app)
        val activity = homeScreen()
        activity.binding.musicFragmentNew.performClick()
        settle(4)
        // single() fails if the fragment manager holds no list fragment or more than one.
        val list = activity.supportFragmentManager.fragments.filterIsInstance<AudioPlayerFragmentNew>().single()
        val b = list.binding
        assertEquals(2, b.recyclerAudio.adapter!!.itemCount)
        // Position 1 is the second row, Beta, because the store yields Alpha and then Beta.
        assertEquals("Beta", row(b.recyclerAudio, 1).findViewById<TextView>(R.id.txtSongTitle)!!.text.toString())

        // An empty name is refused and the dialog stays; a name is stored
        b.btnCreatePlaylist.performClick()
        // The fragment keeps its open dialog in dialog, and the same field is read again for the
        // delete confirmation below.
        val create = list.dialog!!
        create.findViewById<View>(R.id.btnSave)!!.performClick()
        assertEquals(activity.getString(R.string.music_playlist_name_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(create.isShowing)
        create.findViewById<EditText>(R.id.edtPresetName)!!.setText("Road")
        create.findViewById<View>(R.id.btnSave)!!.performClick()
        settle()
        assertFalse(create.isShowing)
        assertEquals(listOf("Road"), list.playlistAdapter.playlists.map { it.name })

        // Deleting it, from its row's delete button, removes it
        row(b.recyclerPlaylist, 0).findViewById<View>(R.id.imgDelete)!!.performClick()
        // The delete button opens a confirmation in list.dialog, and only its OK removes the
        // playlist.
        list.dialog!!.findViewById<View>(R.id.btnOk)!!.performClick()
        settle()
        assertEquals(0, (b.recyclerPlaylist.adapter as PlaylistAdapter).playlists.size)

        // A track opens the player on its position
        row(b.recyclerAudio, 1).performClick()
        // The row's click posts its work to the main looper, and 300 ms of idling runs it before
        // the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(CurrentMusicPlayerActivity::class.java.name, player.component!!.className)
        // The position travels as the string "1", not as an Int extra.
        assertEquals("1", player.getStringExtra("clickPosition"))
    }
}
