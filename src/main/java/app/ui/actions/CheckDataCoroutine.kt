/*
 * Saves the lighting theme being edited unless its colour list already matches a stored theme,
 * then closes the screen. A match only shows a toast. Otherwise the save runs in the view model's
 * scope and the editor store gets a copy, always when editing and only with saveToStore for a new
 * theme.
 */
package app.ui.actions

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import evbetra.app.reloudly.activities.EditLightingThemeActivity
import evbetra.app.speakerlouder90.R
import kotlinx.coroutines.launch

class CheckDataCoroutine(private val activity: EditLightingThemeActivity) {
    suspend fun run() {
        val vm = activity.viewModel.value
        // With no colour list there is nothing to compare or save, so it returns without a toast
        // and without finishing.
        val colorList = activity.themeModel.colorList ?: return
        val existing = vm.repository.findTheme(colorList)

        if (existing != null) {
            Toast.makeText(
                activity,
                activity.getString(R.string.theme_already_exist),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            if (activity.isEditing()) {
                val model = activity.themeModel
                model.size = 10
                // launch does not block, so finish() below can run before this save completes.
                vm.viewModelScope.launch { saveEditedTheme(vm, model) }
                activity.themeEditor.save(activity.themeEditor.newModel().apply {
                    this.colorList = activity.themeModel.colorList
                })
            } else {
                val model = activity.themeModel
                model.size = 10
                vm.viewModelScope.launch { saveNewTheme(vm, model) }
                if (activity.saveToStore) {
                    activity.themeEditor.save(activity.themeEditor.newModel().apply {
                        this.colorList = activity.themeModel.colorList
                    })
                }
            }
            activity.finish()
        }
    }
}
