package base

import kotlinx.coroutines.Job

/**
 * The music tab's pending refresh. Shared by every MusicFragmentNew, so a new update cancels the
 * one any instance left running.
 */
object PlaybackJobHolder {
    var playbackJob: Job? = null
}
