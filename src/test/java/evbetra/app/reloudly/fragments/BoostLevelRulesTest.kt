/*
 * Pins down the volume and boost levels at which the booster screen highlights each preset, and
 * that a boost level sets the loudness enhancer's target gain while the sound service runs. Each
 * case sets a value, lets the screen react through settle(1) and reads which preset row is
 * selected. The results are collected into a map and compared whole, so one failure shows every
 * case.
 */
package evbetra.app.reloudly.fragments

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import androidx.recyclerview.widget.RecyclerView
import audio.VolumeLevels
import evbetra.app.reloudly.fragments.HomeScreens.homeScreen
import evbetra.app.reloudly.fragments.HomeScreens.settle
import evbetra.app.reloudly.fragments.HomeScreens.shownInHolder
import evbetra.app.speakerlouder90.services.SoundService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// The booster's preset highlights (0-29, 30-59, 60-99, 100-124 %) and the boost gain
@RunWith(RobolectricTestRunner::class)
class BoostLevelRulesTest {

    /**
     * singleOrNull gives null both when no row is selected and when more than one is; the !! fails
     * if one of the four rows isn't laid out.
     */
    private fun highlighted(list: RecyclerView): Int? =
        (0 until 4).singleOrNull { list.findViewHolderForAdapterPosition(it)!!.itemView.isSelected }

    @Test
    fun theVolumePresetFollowsThePercentOfTheStreamMaximum() {
        val activity = homeScreen()
        val booster = shownInHolder(activity).single() as BoostFragmentNew
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Steps of 15: 4 is 27 %, 5 is 33 %, 8 is 53 %, 9 is 60 %, 14 is 93 %
        val expected = mapOf(0 to 0, 4 to 0, 5 to 1, 8 to 1, 9 to 2, 14 to 2, 15 to 3)
        val shown = expected.keys.associateWith { volume ->
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
            // The volume change is announced with the volume broadcast, as the system would
            // announce it, so the screen updates from it.
            activity.sendBroadcast(Intent("android.media.VOLUME_CHANGED_ACTION"))
            settle(1)
            highlighted(booster.binding.rvSoundPresets)
        }
        assertEquals(expected, shown)
    }

    @Test
    fun whileTheServiceRunsTheBoostPresetAndGainFollowTheLevel() {
        val activity = homeScreen()
        val booster = shownInHolder(activity).single() as BoostFragmentNew
        // Stopped, a stored boost shows on the bar but highlights no preset
        booster.volumeLevels.setBoostLevel(60)
        // The boost is set through the fragment's VolumeLevels rather than by touch.
        settle(1)
        assertEquals(60, booster.binding.seekBoostNew.progress)
        assertEquals(null, highlighted(booster.binding.rvBoostPresets))

        // startCommand(0, 1) passes flags 0 and start id 1.
        val service = Robolectric.buildService(SoundService::class.java).create().startCommand(0, 1)
        val expected = mapOf(0 to null, 29 to 0, 30 to 1, 99 to 2, 100 to 3)
        val shown = expected.keys.associateWith { level ->
            booster.volumeLevels.setBoostLevel(level)
            settle(1)
            // The gain is the level times 100, so level 29 gives 2900; the delta of 0 demands an
            // exact float match, and the !! fails if no enhancer is set.
            assertEquals(level * 100f, VolumeLevels.loudnessEnhancer!!.targetGain, 0f)
            highlighted(booster.binding.rvBoostPresets)
        }
        // The service is destroyed before the comparison, so it is released even when the
        // comparison fails.
        service.destroy()
        assertEquals(expected, shown)
    }
}
