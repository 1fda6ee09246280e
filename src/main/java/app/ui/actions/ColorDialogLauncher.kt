/*
 * Opens a colour picker that writes the chosen colour into the theme.
 */
package app.ui.actions

import colorpicker.ColorPickerDialogBuilder
import evbetra.app.reloudly.activities.EditLightingThemeActivity

class ColorDialogLauncher(private val activity: EditLightingThemeActivity) : (Int) -> Unit {
    override fun invoke(id: Int) {
        // Ids are one-based, so id 3 targets index 2, while id 0 gives -1, which the callback
        // treats as insert at front.
        val index = id - 1
        val builder = ColorPickerDialogBuilder(activity)
        builder.setDoneButton(ColorSelectionCallback(index, activity))
        builder.setCancelButton(CancelButtonListener())
        builder.create().show()
    }
}
