package app.ui.actions

import com.example.lightningedge.VM
import com.example.lightningedge.model.ThemeModel

// The theme editor's saves, through the view model's repository.

suspend fun saveNewTheme(vm: VM, model: ThemeModel) {
    vm.repository.insertTheme(model)
}

suspend fun saveEditedTheme(vm: VM, model: ThemeModel) {
    vm.repository.updateTheme(model)
}
