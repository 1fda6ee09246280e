// Stand-in: Play Core (com.google.android.play:core) is not served here. Only the two calls the
// app makes are written, and both hand on to kotlinx.coroutines.
package com.google.android.play.core.appupdate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object d_2 {

    /**
     * Launches block in scope. As with Kotlin's default arguments, bit 1 of mask takes the
     * default context and bit 2 the default start.
     */
    @JvmStatic
    fun S(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = scope.launch(
        if (mask and 1 != 0) EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
        block
    )

    /**
     * The same launch for a block written as a plain (scope, continuation) function, the shape
     * a suspend block has once compiled.
     */
    @JvmStatic
    @JvmName("launchFunction")
    @Suppress("UNCHECKED_CAST")
    fun S(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: (CoroutineScope, Continuation<Unit>) -> Any?,
        mask: Int
    ): Job = S(scope, context, start, block as suspend CoroutineScope.() -> Unit, mask)

    /**
     * Cancels the job of context, with cause (null for a plain cancel).
     */
    @JvmStatic
    fun o(context: CoroutineContext, cause: CancellationException?) = context.cancel(cause)
}
