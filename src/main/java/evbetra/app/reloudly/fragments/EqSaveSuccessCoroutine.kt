/*
 * After 100 ms, shows the saved-successfully toast for a device name on the main thread.
 */
package evbetra.app.reloudly.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun EqFragmentNew.eqSaveSuccessCoroutine(deviceName: String) {
    delay(100)

    withContext(Dispatchers.Main) {
        saveSuccessToastCoroutine(deviceName)
    }
}
