/*
 * Waits half a second, then runs eqRefreshCoroutine on the main thread to refresh bars and volume.
 */
package evbetra.app.reloudly.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun EqFragmentNew.eqDelayedRefreshCoroutine() {
    delay(500)

    withContext(Dispatchers.Main) {
        eqRefreshCoroutine()
    }
}
