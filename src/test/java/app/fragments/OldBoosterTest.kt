/*
 * Checks the booster fragment inside the home screen activity. Its volume radio buttons set the
 * music stream volume and keep a single choice checked, and its stop button stops SoundService.
 */
package app.fragments

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import evbetra.app.reloudly.fragments.HomeScreens.homeScreen
import evbetra.app.reloudly.fragments.HomeScreens.tap
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.services.SoundService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OldBoosterTest {

    @Test
    fun radioPresetsSetTheVolumeAndStopStopsTheService() {
        val activity = homeScreen()
        val booster = activity.boosterFragment
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, booster).commitNow()
        val b = booster.binding
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // 60 % of the 15 steps
        tap(b.rb60)
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertTrue(b.rb60.isChecked)
        tap(b.rb30)
        // 30 % of 15 is 4.5, and the test expects 5. rb60 becomes unchecked when rb30 is chosen.
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertTrue(b.rb30.isChecked)
        assertFalse(b.rb60.isChecked)

        // A running SoundService is built first so the stop button has a service to stop. The stop
        // then shows up as the next stopped service on the application.
        val service = Robolectric.buildService(SoundService::class.java, Intent(activity, SoundService::class.java))
            .create().startCommand(0, 1)
        tap(b.btnStop)
        assertEquals(SoundService::class.java.name, shadowOf(activity.application).nextStoppedService.component?.className)
        service.destroy()
    }
}
