/*
 * Removes a colour from the edited theme while more than two remain, then stores the list and
 * redraws; otherwise a toast refuses.
 */
package app.ui.actions

import android.widget.Toast
import evbetra.app.reloudly.activities.EditLightingThemeActivity
import evbetra.app.speakerlouder90.R
import com.example.lightningedge.ColorViewUpdater

class RemoveColorHandler(private val activity: EditLightingThemeActivity) : (Int) -> Unit {
    override fun invoke(actionId: Int) {
        val colors = activity.themeModel.colorList?.colorArray
        // The elvis binds before the comparison, so a missing list counts as size 0. With 3
        // colours, actionId 1 removes index 0 and leaves 2.
        if (colors?.size ?: 0 > 2) {
            colors?.removeAt(actionId - 1)
            activity.colorStore.saveColors(activity.themeModel.colorList?.colorList ?: ArrayList())
            ColorViewUpdater.update(activity.binding.edge, activity.themeModel)
        } else {
            Toast.makeText(
                activity,
                activity.getString(R.string.atleast_two_color_required),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
