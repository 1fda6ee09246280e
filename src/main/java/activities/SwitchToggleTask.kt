package activities

import evbetra.app.speakerlouder90.activities.CurrentMusicPlayerActivity
import evbetra.app.speakerlouder90.music_player.PlayerService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The body of the coroutine the player's play switch launches in the activity's scope
 * (SwitchCheckListener's player branch): plays when checked and pauses otherwise. completion is
 * the continuation slot of the launch call and is not used.
 */
class SwitchToggleTask(
    val isChecked: Boolean,
    val activity: CurrentMusicPlayerActivity,
    val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isChecked) PlayerService.instance?.play() else PlayerService.instance?.pause()
    }
}
