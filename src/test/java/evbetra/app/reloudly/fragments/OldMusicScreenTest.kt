/*
 * Checks the older music fragment the home activity holds. The other app's player and listener
 * access are set up first, then the fragment is added to the content view with commitNow so its
 * view exists at once. The title must show the player's song, and the play, previous and next
 * buttons must each dispatch one media key, in that order.
 */
package evbetra.app.reloudly.fragments

import android.content.ComponentName
import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import evbetra.app.reloudly.fragments.HomeScreens.homeScreen
import evbetra.app.reloudly.fragments.HomeScreens.settle
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.services.NotificationListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OldMusicScreenTest {

    @Test
    fun theOlderMusicScreenShowsWhatPlaysAndSendsItsControls() {
        val activity = homeScreen()
        // Commands are not checked here, so the list is discarded.
        otherPlayer(activity, "Song A", ArrayList())
        Settings.Secure.putString(activity.contentResolver, "enabled_notification_listeners",
            ComponentName(activity, NotificationListener::class.java).flattenToString())
        // Player and access exist before the fragment is added, so its view is built with them in
        // place.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, activity.musicFragment).commitNow()
        val view = activity.musicFragment.requireView()
        assertEquals("Song A", view.findViewById<TextView>(R.id.tv_music_name)!!.text.toString())

        listOf(R.id.toggle_play, R.id.btn_previous, R.id.btn_next).forEach { view.findViewById<View>(it)!!.performClick() }
        settle()
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        assertEquals(
            listOf(KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.KEYCODE_MEDIA_NEXT),
            shadowOf(audio).dispatchedMediaKeyEvents.filter { it.action == KeyEvent.ACTION_DOWN }.map { it.keyCode }
        )
    }
}
