package app.ui.listeners

import evbetra.app.reloudly.fragments.EdgeBorderFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Moves the punch hole step pixels every 5 ms down toward the display's height (isDown) or up
 * toward 0. completion is the continuation slot of the launch call and is not used.
 */
class EdgeBorderUpDownBlock(
    val isDown: Boolean,
    val fragment: EdgeBorderFragment,
    val step: Int,
    val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        moveHole(scope, fragment, 0, if (isDown) step else -step)
    }
}
