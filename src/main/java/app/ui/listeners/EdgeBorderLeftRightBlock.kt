package app.ui.listeners

import evbetra.app.reloudly.fragments.EdgeBorderFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

/**
 * Moves the punch hole step pixels every 5 ms toward the left edge (isStart) or the right edge.
 * completion is the continuation slot of the launch call and is not used.
 */
class EdgeBorderLeftRightBlock(
    val isStart: Boolean,
    val fragment: EdgeBorderFragment,
    val step: Int,
    val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        moveHole(scope, fragment, if (isStart) -step else step, 0)
    }
}

/**
 * Moves the punch hole by (dx, dy) every 5 ms, saving and sending the theme each step, until the
 * next step would leave the display or the job is cancelled.
 */
internal suspend fun moveHole(scope: CoroutineScope, fragment: EdgeBorderFragment, dx: Int, dy: Int) {
    val metrics = fragment.resources.displayMetrics
    while (scope.isActive) {
        val x = fragment.holeX + dx
        val y = fragment.holeY + dy
        if (x < 0 || x > metrics.widthPixels || y < 0 || y > metrics.heightPixels) break
        fragment.holeX = x
        fragment.holeY = y
        val model = fragment.currentTheme
        model.holeX = x
        model.holeY = y
        fragment.saveAndApplyTheme(model)
        delay(5)
    }
}
