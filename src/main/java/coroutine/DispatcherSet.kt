package coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the shared listeners start their work on.
 */
object DispatcherSet {
    // Off the main thread, for work that waits (starting the sound service, reading files)
    val background: CoroutineDispatcher
        get() = Dispatchers.IO
}
