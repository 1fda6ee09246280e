/*
 * Cancels any running edgeLeftRightJob, then stores the job FragmentJobs.launch starts for
 * EdgeBorderLeftRightBlock with the flag true. The old job is cancelled before the field is
 * overwritten.
 */
package app.ui.listeners

import evbetra.app.reloudly.fragments.EdgeBorderFragment
import jobs.FragmentJobs
import kotlinx.coroutines.cancel

class EdgeBorderLeftRightJobAction(private val fragment: EdgeBorderFragment) : () -> Unit {
    override fun invoke() {
        fragment.edgeLeftRightJob?.cancel("CANCEL LEFT RIGHT JOB")
        fragment.edgeLeftRightJob = FragmentJobs.launch(fragment, EdgeBorderLeftRightBlock(true, fragment, 1, null))
    }
}
