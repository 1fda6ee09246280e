package soundservice

import androidx.fragment.app.FragmentActivity
import app.util.SoundServiceController
import audio.MusicController

/**
 * Starts SoundService (unless it already runs) from a coroutine, the way the booster's presets do
 * it: SoundServiceController makes the start on the main thread.
 */
fun runSoundService(activity: FragmentActivity, systemVolume: MusicController) =
    SoundServiceController.runSoundService(activity, systemVolume)
