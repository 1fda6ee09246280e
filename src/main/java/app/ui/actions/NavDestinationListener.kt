package app.ui.actions

import databinding.NewHomeBinding
import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.speakerlouder90.R
import l1.h_2
import l1.s_2

class NavDestinationListener(private val activity: NewHomeActivity) :
    h_2.b_2 {
    override fun a(
        controller: h_2,
        destination: s_2
    ) {
        // Each listed destination sets its own title.
        val titleRes = when (destination.j) {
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

        val title = activity.getString(titleRes)
        (activity.binding as NewHomeBinding).titleText.text = title
    }
}
