/*
 * Checks the music tab's now-playing strip while another app's player is registered. Without
 * notification-listener access, tapping the title opens an access dialog whose Allow starts the
 * listener settings for a result. The test then grants access, connects the listener, returns the
 * result and checks the title. Play must go out as a media key, while previous and next must reach
 * the other player's session.
 */
package evbetra.app.reloudly.fragments

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import android.view.KeyEvent
import evbetra.app.reloudly.fragments.HomeScreens.homeScreen
import evbetra.app.reloudly.fragments.HomeScreens.settle
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.services.NotificationListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MusicTabTest {

    @Test
    fun withoutAccessTheTitleAsksForItThenShowsWhatPlaysAndDrivesThePlayer() {
        val activity = homeScreen()
        activity.binding.musicFragmentNew.performClick()
        settle(4)
        // The tab is the nav host's primary navigation fragment, not a direct child of the
        // activity.
        val tab = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as MusicFragmentNew

        val commands = ArrayList<String>()
        // The player is registered before the title is tapped, and commands collects the calls its
        // session receives.
        otherPlayer(activity, "Song A", commands)

        // No access yet: the title asks for it and Allow opens the listener settings
        tab.binding.tvMusicName.performClick()
        assertTrue(tab.accessDialog!!.isShowing)
        tab.accessDialog!!.binding.btnAllow.performClick()
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.intent.action)

        // The user grants access there; the system connects the listener and the user comes back
        Settings.Secure.putString(activity.contentResolver, "enabled_notification_listeners",
            ComponentName(activity, NotificationListener::class.java).flattenToString())
        // The service is only created, not started, and onListenerConnected is called by hand.
        Robolectric.buildService(NotificationListener::class.java).create().get().onListenerConnected()
        // The result goes back through the settings intent, and settle then lets the tab refresh.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null)
        settle()
        assertEquals("Song A", tab.binding.tvMusicName.text.toString())

        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        tab.binding.togglePlay.performClick()
        // Play is checked as the first key event the audio manager dispatched; previous and next
        // are checked on the fake session's commands instead.
        assertEquals(KeyEvent.KEYCODE_MEDIA_PLAY, shadowOf(audio).dispatchedMediaKeyEvents.first().keyCode)
        tab.binding.btnPrevious.performClick()
        tab.binding.btnNext.performClick()
        settle()
        assertEquals(listOf("previous", "next"), commands)
    }
}
