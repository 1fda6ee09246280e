package base

import kotlinx.coroutines.Job

/**
 * Pending screen refreshes shared by every instance of a screen; a new one cancels the last.
 */
object UpdateJobs {
    // The booster's refresh after a change of the system volume
    var volumeUpdateJob: Job? = null
}
