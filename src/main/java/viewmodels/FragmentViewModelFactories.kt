package viewmodels

/**
 * What a fragment's component gives for its ViewModel factory (Hilt's DefaultViewModelFactories):
 * the names of the ViewModel classes its graph builds, and the builder that builds them.
 */
object FragmentViewModelFactories {

    interface EntryPoint {
        fun internalFactories(): InternalFactories
    }

    class InternalFactories(
        val keys: Set<String>,
        val componentBuilder: ViewModelComponentBuilder
    )
}
