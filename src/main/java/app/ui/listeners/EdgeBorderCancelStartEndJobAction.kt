/*
 * Cancels the fragment's edgeLeftRightJob, if one is set. The field is not cleared afterwards.
 */
package app.ui.listeners

import evbetra.app.reloudly.fragments.EdgeBorderFragment
import kotlinx.coroutines.cancel

class EdgeBorderCancelStartEndJobAction(private val fragment: EdgeBorderFragment) : () -> Unit {
    override fun invoke() {
        fragment.edgeLeftRightJob?.cancel("CANCEL START END JOB")
    }
}
