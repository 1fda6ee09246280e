/*
 * Handles a tap on the music tab by marking it selected and then, after a short pause, replacing
 * the current navigation destination with the video fragment.
 */
package app.ui.actions

import android.view.View
import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.speakerlouder90.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoTabClickHandler(private val activity: NewHomeActivity) : (View) -> Unit {
    override fun invoke(videoTab: View) {
        val nav = activity.navController
        // When this fragment is already shown the tap is ignored, so the back stack is not popped
        // and rebuilt.
        if (nav.currentDestination?.id == R.id.videoFragmentNew) return
        activity.updateBottomSelection(false, true, false, false)
        CoroutineScope(Dispatchers.IO).launch {
            delay(200L)
            // NavController calls must run on the main thread, hence this switch after the 200 ms
            // wait on IO.
            withContext(Dispatchers.Main) {
                // Pop the current destination (inclusive), then open this tab
                activity.navController.popBackStack(activity.navController.currentDestination?.id ?: R.id.eqHolderFragment, true)
                activity.navController.navigate(R.id.videoFragmentNew)
            }
        }
    }
}
