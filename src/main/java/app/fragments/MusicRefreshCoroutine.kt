/*
 * Waits 200 ms, then calls refreshMusicState on the main thread, because it changes the fragment's
 * views.
 */
package app.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun MusicRefreshCoroutine(
    musicFragment: MusicFragment
) {
    delay(200)
    withContext(Dispatchers.Main) {
        musicFragment.refreshMusicState()
    }
}
