/*
 * Cancels the fragment's edgeLeftRightJob, if one is set, and leaves the cancelled job in the
 * field.
 */
package app.ui.listeners

import evbetra.app.reloudly.fragments.EdgeBorderFragment
import kotlinx.coroutines.cancel

class EdgeBorderCancelStartJobAction(private val fragment: EdgeBorderFragment) : () -> Unit {
    override fun invoke() {
        fragment.edgeLeftRightJob?.cancel("CANCEL START JOB")
    }
}
