package common

import android.view.View
import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.speakerlouder90.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The edge-lighting tab of the home screen's bottom bar, as the other three tabs
 * (app.ui.actions): the highlight moves at once, the nav host follows 200 ms later.
 */
class EdgeTabClickHandler(private val activity: NewHomeActivity) : (View) -> Unit {
    override fun invoke(edgeTab: View) {
        val nav = activity.navController
        // Tapping the tab already shown does nothing.
        if (nav.currentDestination?.id == R.id.edgeLightningFragment) return
        activity.updateBottomSelection(false, false, false, true)
        CoroutineScope(Dispatchers.IO).launch {
            delay(200L)
            withContext(Dispatchers.Main) {
                // Pop the current destination (inclusive), then open this tab
                activity.navController.popBackStack(activity.navController.currentDestination?.id ?: R.id.eqHolderFragment, true)
                activity.navController.navigate(R.id.edgeLightningFragment)
            }
        }
    }
}
