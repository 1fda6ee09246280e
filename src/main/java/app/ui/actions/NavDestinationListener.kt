/*
 * Keeps the home screen's title text in step with navigation by mapping each of four destinations
 * to its title string.
 */
package app.ui.actions

import bindings.ActivityNewHomeBinding
import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.speakerlouder90.R
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class NavDestinationListener(private val activity: NewHomeActivity) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination, arguments: android.os.Bundle?
    ) {
        // Any other destination returns here and leaves the previous title in place, so moving to
        // an unlisted fragment keeps showing the last title.
        val titleRes = when (destination.id) {
            R.id.videoFragmentNew ->
                R.string.play_music

            R.id.eqHolderFragment ->
                R.string.equalizer

            R.id.edgeLightningFragment ->
                R.string.edge_lighting

            R.id.cleanFragmentNew ->
                R.string.cleaner

            else -> return
        }

        // binding is cast to ActivityNewHomeBinding to reach titleText.
        val title = activity.getString(titleRes)
        (activity.binding as ActivityNewHomeBinding).titleText.text = title
    }
}
