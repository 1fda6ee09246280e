package viewmodels

import androidx.lifecycle.ViewModel

/**
 * Builds the ViewModels a component knows (Hilt's ViewModelComponentBuilder).
 */
interface ViewModelComponentBuilder {
    fun create(modelClass: Class<out ViewModel>): ViewModel
}
