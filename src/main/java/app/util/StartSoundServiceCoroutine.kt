package app.util

import androidx.fragment.app.FragmentActivity
import audio.MusicController
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The body of the coroutine the floating-widget and equaliser switches launch to start
 * SoundService: it hands the start to SoundServiceController. The continuation argument is the
 * launcher's and is not used.
 */
class StartSoundServiceCoroutine(
    private val activity: FragmentActivity,
    private val systemVolume: MusicController,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SoundServiceController.runSoundService(activity, systemVolume)
    }
}
