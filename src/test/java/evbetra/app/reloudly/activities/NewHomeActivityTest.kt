/*
 * Checks the home activity's starting screen, how a tab click changes selection, destination and
 * title, and that the music player service is stopped when the activity really leaves but not on a
 * recreation. Both tests build the activity with Robolectric; the delayed navigation is waited out
 * with a real sleep followed by a main-looper idle.
 */
package evbetra.app.reloudly.activities

import android.os.Looper
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.music_player.PlayerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewHomeActivityTest {

    @Test
    fun startsOnTheEqualiserAndATabClickShowsItsScreenAndTitle() {
        val activity = Robolectric.buildActivity(NewHomeActivity::class.java).setup().get()
        assertEquals(R.id.eqHolderFragment, activity.navController.currentDestination?.id)
        assertEquals("Equalizer", activity.binding.titleText.text.toString())

        activity.binding.musicFragmentNew.performClick()
        // Selection follows the click at once, while the destination still lags behind it.
        assertTrue(activity.binding.musicFragmentNew.isSelected)
        assertFalse(activity.binding.eqHolderFragment.isSelected)
        // The code switches the destination 200 ms after the click, on the main thread.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        // The music tab leads to the destination whose id is videoFragmentNew.
        assertEquals(R.id.videoFragmentNew, activity.navController.currentDestination?.id)
        assertEquals("Music", activity.binding.titleText.text.toString())
    }

    @Test
    fun aRecreationKeepsThePlayerAndLeavingStopsIt() {
        val home = Robolectric.buildActivity(NewHomeActivity::class.java).setup()
        val app = home.get().application
        // recreate() destroys and rebuilds the activity as on a configuration change, and no
        // service stop is recorded for it.
        home.recreate()
        assertNull(shadowOf(app).nextStoppedService)
        home.pause().stop().destroy()
        // A real pause, stop and destroy records a stop, and the next recorded one is for
        // PlayerService.
        assertEquals(PlayerService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
    }
}
