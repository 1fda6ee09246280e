package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A ViewModel factory (Hilt's HiltViewModelFactory): classes named in keys come from the
 * component's builder, every other class from the delegate factory.
 */
class KeyedViewModelFactory(
    val keys: Set<String>,
    val delegateFactory: ViewModelProvider.Factory,
    val componentBuilder: ViewModelComponentBuilder
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.name in keys) {
            return modelClass.cast(componentBuilder.create(modelClass))!!
        }
        return delegateFactory.create(modelClass)
    }
}
