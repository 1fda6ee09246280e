package jobs

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts a fragment's job on its lifecycle scope, so the job ends with the fragment at the
 * latest.
 */
object FragmentJobs {
    fun launch(fragment: Fragment, block: suspend (CoroutineScope) -> Unit): Job {
        return fragment.lifecycleScope.launch { block(this) }
    }
}
