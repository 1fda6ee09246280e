/*
 * Does the same as the "on" action, but with the flag false. Any running edgeLeftRightJob is
 * cancelled before the field is replaced, so the old job is not left running unreferenced.
 */
package app.ui.listeners

import evbetra.app.reloudly.fragments.EdgeBorderFragment
import jobs.FragmentJobs
import kotlinx.coroutines.cancel

class EdgeBorderLeftRightJobOffAction(private val fragment: EdgeBorderFragment) : () -> Unit {
    override fun invoke() {
        fragment.edgeLeftRightJob?.cancel("CANCEL LEFT RIGHT JOB")
        fragment.edgeLeftRightJob = FragmentJobs.launch(fragment, EdgeBorderLeftRightBlock(false, fragment, 1, null))
    }
}
