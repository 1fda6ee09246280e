package playlist

import evbetra.app.speakerlouder90.activities.SinglePlaylistActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import utils.loadAudioList

/**
 * The coroutine body that fills the all-music dialog of a playlist: reads the device's audio files
 * on the scope's (background) thread and hands them to the dialog's adapter on the main thread.
 * completion is the continuation slot of the launch call and is not used.
 */
class LoadAllMusicTask(
    val activity: SinglePlaylistActivity,
    val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val songs = loadAudioList(activity, false)
        activity.runOnUiThread {
            val adapter = activity.allMusicAdapter ?: return@runOnUiThread
            adapter.songs = songs
            adapter.notifyDataSetChanged()
        }
    }
}
