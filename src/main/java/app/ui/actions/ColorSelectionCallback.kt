/*
 * Applies a picked colour to the theme being edited, stores the resulting colour list and redraws
 * the edge preview.
 */
package app.ui.actions

import colorpicker.ArgbHexFormatter
import evbetra.app.reloudly.activities.EditLightingThemeActivity
import com.example.lightningedge.ColorViewUpdater
import listeners.ResultCallback

class ColorSelectionCallback(
    private val index: Int,
    private val activity: EditLightingThemeActivity
) : ResultCallback {

    override fun onColorChosen(color: ArgbHexFormatter?) {
        val colorHex = color?.hex.toString()

        // A negative index inserts the chosen color at the front
        if (index >= 0) {
            // Index 2 replaces the third entry; with no colour list the safe calls skip the write
            // entirely.
            activity.themeModel.colorList?.colorArray?.set(index, colorHex)
        } else {
            activity.themeModel.colorList?.colorArray?.add(0, colorHex)
        }

        // An absent colour list is stored as an empty list.
        activity.colorStore.saveColors(
            activity.themeModel.colorList?.colorList ?: ArrayList()
        )

        ColorViewUpdater.update(activity.binding.edge, activity.themeModel)
    }
}
