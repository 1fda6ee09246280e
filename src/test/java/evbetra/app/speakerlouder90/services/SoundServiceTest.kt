package evbetra.app.speakerlouder90.services

import android.app.AppOpsManager
import android.app.NotificationManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import audio.EqualizerSettings
import audio.VolumeLevels
import evbetra.app.reloudly.fragments.HomeScreens.settle
import evbetra.app.reloudly.fragments.HomeScreens.tap
import evbetra.app.reloudly.fragments.HomeScreens.touch
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class SoundServiceTest {

    @Test
    fun foregroundEffectsNotificationActionsFloatingBallAndStop() {
        val app = ApplicationGlobal.instance
        val store = app.preferences()
        VolumeLevels(store).setBoostLevel(40)
        EqualizerSettings(store).setBandLevel(1, 2000)
        store.putStringList("selected_packages", arrayListOf("com.whatsapp"))
        ShadowSettings.setCanDrawOverlays(true)
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)

        val intent = Intent(app, SoundService::class.java)
        val controller = Robolectric.buildService(SoundService::class.java, intent).create().startCommand(0, 1)
        val service = controller.get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertTrue(SoundServiceState.isRunning)
        assertEquals(2, shadowOf(service).lastForegroundNotificationId)
        assertEquals("play", notifications.getNotification(2).channelId)
        assertEquals(4000f, VolumeLevels.loudnessEnhancer!!.targetGain, 0f)
        val equalizer = EqualizerSettings.equalizer!!
        // Stored levels run from 0 to the range, the middle being flat
        assertEquals((2000 - EqualizerSettings(store).bandLevelRange / 2).toShort(), equalizer.getBandLevel(1))

        // The notification's switch
        controller.withIntent(Intent(intent).setAction("Off")).startCommand(0, 2)
        assertTrue(store.getBoolean("boost_mute", false))
        assertEquals("pause", notifications.getNotification(2).channelId)
        controller.withIntent(Intent(intent).setAction("On")).startCommand(0, 3)
        assertFalse(store.getBoolean("boost_mute", true))
        assertEquals("play", notifications.getNotification(2).channelId)

        // With overlay permission the ball and the exclude target are in windows; with usage
        // access the ball waits for a volume change while an app of the list is on top
        val windows = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(WindowManager::class.java))
        val ball = windows.views.single { it.findViewById<View>(R.id.btn_quick_ball) != null }
        val exclude = windows.views.single { it !== ball }
        assertEquals(View.GONE, ball.visibility)
        val usage = app.getSystemService(UsageStatsManager::class.java)
        shadowOf(usage).addEvent("com.whatsapp", System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND)
        (app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0)
        app.contentResolver.notifyChange(Settings.System.CONTENT_URI, null)
        settle(1)
        assertEquals(View.VISIBLE, ball.visibility)

        // The first click opens the expanded panel with its card on the screen (after the
        // click's three steps, each on the main thread)
        tap(ball)
        settle(3)
        assertEquals(3, windows.views.size)
        val card = windows.views.single { it !== ball && it !== exclude }.requireViewById<View>(R.id.cv_expanded)
        assertTrue(card.width > 0 && card.right <= app.resources.displayMetrics.widthPixels)
        // A click on the open panel's text closes it; the ball opens it again
        tap(card.requireViewById(R.id.tv_open))
        settle(3)
        assertEquals(2, windows.views.size)
        tap(ball)
        settle(3)
        assertEquals(3, windows.views.size)

        // A drag closes it; a drop on the exclude target removes the copy of this app's package
        // that the service adds, so the stored list gains none, and the ball hides (this app is
        // not stored)
        val ex = exclude.layoutParams as WindowManager.LayoutParams
        val bp = ball.layoutParams as WindowManager.LayoutParams
        val dx = ex.x + (exclude.measuredWidth - ball.measuredWidth) / 2f - bp.x
        val dy = ex.y + (exclude.measuredHeight - ball.measuredHeight) / 2f - bp.y
        touch(ball, 0f to 0f, dx / 2 to dy / 2, dx to dy, dx to dy)
        assertEquals(2, windows.views.size)
        assertEquals(listOf("com.whatsapp"), store.getStringList("selected_packages"))
        assertEquals(View.GONE, ball.visibility)

        // Destroyed, it releases the effects and clears the running flag
        val enhancer = VolumeLevels.loudnessEnhancer!!
        controller.destroy()
        assertFalse(SoundServiceState.isRunning)
        assertNull(VolumeLevels.loudnessEnhancer)
        assertNull(EqualizerSettings.equalizer)
        // A released effect refuses to be read
        assertThrows(IllegalStateException::class.java) { enhancer.enabled }
        assertThrows(IllegalStateException::class.java) { equalizer.enabled }
        assertTrue(windows.views.isEmpty())
    }
}
