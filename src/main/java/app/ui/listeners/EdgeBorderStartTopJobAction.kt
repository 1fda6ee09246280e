/*
 * Cancels any running edgeBottomJob and replaces it with the job FragmentJobs.launch starts for
 * EdgeBorderUpDownBlock with the flag false.
 */
package app.ui.listeners

import evbetra.app.reloudly.fragments.EdgeBorderFragment
import jobs.FragmentJobs
import kotlinx.coroutines.cancel

class EdgeBorderStartTopJobAction(private val fragment: EdgeBorderFragment) : () -> Unit {
    override fun invoke() {
        fragment.edgeBottomJob?.cancel("CANCEL PREVIOUS JOB")
        fragment.edgeBottomJob = FragmentJobs.launch(fragment, EdgeBorderUpDownBlock(false, fragment, 1, null))
    }
}
