/*
 * Cancels the fragment's edgeBottomJob, if one is set, and logs it. The field still holds the
 * cancelled job.
 */
package app.ui.listeners

import android.util.Log
import evbetra.app.reloudly.fragments.EdgeBorderFragment
import kotlinx.coroutines.cancel

class EdgeBorderCancelDownJobAction(private val fragment: EdgeBorderFragment) : () -> Unit {
    override fun invoke() {
        fragment.edgeBottomJob?.cancel("CANCEL up down job")
        Log.i("jobCancel: ", "calcel jon down")
    }
}
