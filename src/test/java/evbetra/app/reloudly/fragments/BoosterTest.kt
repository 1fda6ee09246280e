/*
 * Drives the booster screen's volume presets, volume bar and round boost bar by clicks and
 * synthetic touches. It then checks the stream volume, the percentage text, the highlighted
 * preset, the stored boost level and the start of the sound service. The numbers assume a music
 * stream whose maximum is 15.
 */
package evbetra.app.reloudly.fragments

import android.content.Context
import android.media.AudioManager
import androidx.recyclerview.widget.RecyclerView
import evbetra.app.reloudly.fragments.HomeScreens.homeScreen
import evbetra.app.reloudly.fragments.HomeScreens.settle
import evbetra.app.reloudly.fragments.HomeScreens.shownInHolder
import evbetra.app.reloudly.fragments.HomeScreens.touch
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.services.SoundService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BoosterTest {

    /**
     * single() throws unless exactly one of the four rows is selected.
     */
    private fun highlighted(list: RecyclerView) =
        (0 until 4).single { list.findViewHolderForAdapterPosition(it)!!.itemView.isSelected }

    @Test
    fun presetsAndBarsSetTheVolumeAndTheBoostStartsSoundService() {
        val activity = homeScreen()
        val booster = shownInHolder(activity).single() as BoostFragmentNew
        val b = booster.binding
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val app = activity.application as ApplicationGlobal

        // The third preset is step 10 of 15
        b.rvSoundPresets.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        settle(1)
        // 10 of 15 is 66.7 %, shown rounded as 67%.
        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals("67%", b.tvVolumePer.text.toString())
        assertEquals(2, highlighted(b.rvSoundPresets))

        // The volume bar dragged to its end
        touch(b.seekVolume, 10f to 5f, b.seekVolume.width / 2f to 5f, b.seekVolume.width.toFloat() to 5f)
        // The drag goes down at x 10, moves to the middle and lifts at the right edge, with y 5
        // inside the bar.
        settle(1)
        assertEquals(15, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals("100%", b.tvVolumePer.text.toString())
        // 100 % falls in the last range, preset 3.
        assertEquals(3, highlighted(b.rvSoundPresets))

        // The top of the round boost bar is its middle, 50
        shadowOf(app).clearStartedServices()
        // Down and up at the same top-centre point, with no move between them.
        touch(b.seekBoostNew, b.seekBoostNew.width / 2f to 0f, b.seekBoostNew.width / 2f to 0f)
        settle()
        // The level is stored under boost_level in the app's preferences.
        assertEquals(50, app.preferences().getInt("boost_level", 0))
        assertEquals(SoundService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }
}
