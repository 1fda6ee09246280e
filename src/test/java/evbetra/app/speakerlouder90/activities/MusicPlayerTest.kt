package evbetra.app.speakerlouder90.activities

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import binding.CurrentMusicPlayerBinding
import evbetra.app.reloudly.fragments.TwoSongsStore
import evbetra.app.reloudly.fragments.HomeScreens.settle
import evbetra.app.reloudly.fragments.HomeScreens.touch
import evbetra.app.speakerlouder90.music_player.PlayerService
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

@RunWith(RobolectricTestRunner::class)
class MusicPlayerTest {

    private val app = RuntimeEnvironment.getApplication()
    private var service: ServiceController<PlayerService>? = null
    private var startId = 0

    // Hands the intents the app sent to PlayerService over to it, as the system does
    private fun deliver(vararg sent: Intent) {
        val intents = sent.toMutableList()
        while (true) intents.add(shadowOf(app).nextStartedService ?: break)
        intents.forEach {
            val s = service ?: Robolectric.buildService(PlayerService::class.java, it).create().also { service = it }
            s.withIntent(it).startCommand(0, ++startId)
        }
        settle()
    }

    private fun guiReceivers() = shadowOf(app).registeredReceivers.count { it.broadcastReceiver is CurrentMusicPlayerActivity.GuiReceiver }

    private fun notification(): Notification =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()

    @Test
    fun playsTheChosenTrackFollowsTheServiceAndLeavesItsNotificationRight() {
        TwoSongsStore.install(app)
        val screen = Robolectric.buildActivity(CurrentMusicPlayerActivity::class.java,
            Intent(app, CurrentMusicPlayerActivity::class.java).putExtra("clickPosition", "0")).setup()
        val b = screen.get().binding as CurrentMusicPlayerBinding
        deliver()
        // Its receiver is registered once however often it resumes
        screen.pause().resume()
        assertEquals(1, guiReceivers())
        assertEquals("Alpha", b.txtSongName.text.toString())
        assertEquals("Ann", b.txtArtistName.text.toString())
        assertEquals("03:00", b.txtMaxTime.text.toString())
        assertTrue(b.tbPlayPause.isChecked)
        // Its time moves with the service's ticks
        val second = b.progress.progress
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(second + 2, b.progress.progress)
        assertEquals(CurrentMusicPlayerActivity.formatTime(second + 2), b.txtCurrentTime.text.toString())

        // The screen's switch pauses; quick taps settle, one broadcast each; the notification's
        // pause does too, and the switch follows
        b.tbPlayPause.performClick()
        settle()
        assertEquals(PlayerService.STATE_PAUSED, PlayerService.currentState)
        val sent = shadowOf(app).broadcastIntents.size
        repeat(3) { b.tbPlayPause.performClick() }
        settle()
        assertEquals(3, shadowOf(app).broadcastIntents.drop(sent).count { it.action in setOf("PLAY_ACTION", "PAUSE_ACTION") })
        assertEquals(PlayerService.STATE_PLAYING, PlayerService.currentState)
        assertTrue(b.tbPlayPause.isChecked)
        deliver(shadowOf(notification().actions[1].actionIntent).savedIntent)
        assertEquals(PlayerService.STATE_PAUSED, PlayerService.currentState)
        assertFalse(b.tbPlayPause.isChecked)

        // Dragging to the middle of the bar seeks there
        touch(b.progress, 1f to 5f, b.progress.width / 2f to 5f)
        deliver()
        assertTrue(b.progress.progress in 60..120)
        assertEquals(CurrentMusicPlayerActivity.formatTime(b.progress.progress), b.txtCurrentTime.text.toString())
        // Paused, the thumb shown at 30 s; a tap on it with no drag seeks there, not to the drag's end
        b.progress.progress = 30
        val x = b.progress.paddingLeft + Math.round(30 * (b.progress.width - b.progress.paddingLeft - b.progress.paddingRight) / b.progress.max.toFloat())
        touch(b.progress, x.toFloat() to 5f, x.toFloat() to 5f)
        deliver()
        assertEquals(30, b.progress.progress)

        b.imgNext.performClick()
        deliver()
        assertEquals("Beta", b.txtSongName.text.toString())
        assertEquals("Bob", b.txtArtistName.text.toString())
        b.imgPrevious.performClick()
        deliver()
        assertEquals("Alpha", b.txtSongName.text.toString())

        // Leaving while it plays leaves the playing notification with its pause action
        b.tbPlayPause.performClick()
        settle()
        screen.pause().stop().destroy()
        assertEquals(0, guiReceivers())
        deliver()
        assertEquals("Alpha", notification().extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Pause", notification().actions[1].title.toString())

        // Swiped away, the service ends and the reopened screen closes; the NOTIFY it sends on
        // closing finds nothing loaded and posts no notification
        val again = Robolectric.buildActivity(CurrentMusicPlayerActivity::class.java,
            Intent(app, CurrentMusicPlayerActivity::class.java).putExtra("clickPosition", "0")).setup()
        deliver()
        val swipe = shadowOf(notification().deleteIntent).savedIntent
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancelAll()
        deliver(swipe)
        service!!.destroy()
        service = null
        settle()
        assertTrue(again.get().isFinishing)
        again.pause().stop().destroy()
        deliver()
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
