package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Makes a coroutine scope that is tied to no screen: its jobs run until they end or are cancelled.
 */
object ScopeBuilder {
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
