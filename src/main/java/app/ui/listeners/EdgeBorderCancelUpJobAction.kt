/*
 * Cancels the fragment's edgeBottomJob, if one is set, and leaves the cancelled job in the field.
 */
package app.ui.listeners

import evbetra.app.reloudly.fragments.EdgeBorderFragment
import kotlinx.coroutines.cancel

class EdgeBorderCancelUpJobAction(private val fragment: EdgeBorderFragment) : () -> Unit {
    override fun invoke() {
        fragment.edgeBottomJob?.cancel("CANCEL UP JOB")
    }
}
