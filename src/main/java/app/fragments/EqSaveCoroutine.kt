/*
 * Waits 100 ms, then shows a short toast on the main thread. The toast uses the saved_successfully
 * string with savedName formatted into it.
 */
package app.fragments

import evbetra.app.speakerlouder90.R
import evbetra.app.reloudly.fragments.EqFragmentNew
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun EqSaveCoroutine(
    eqFragment: EqFragmentNew,
    savedName: String
) {
    delay(100)
    // The toast and the fragment's resources are used on the main dispatcher, whichever dispatcher
    // the caller ran on.
    withContext(Dispatchers.Main) {
        android.widget.Toast.makeText(
            eqFragment.requireActivity(),
            String.format(
                eqFragment.resources.getString(R.string.saved_successfully),
                savedName
            ),
            android.widget.Toast.LENGTH_SHORT
        ).show()
    }
}
