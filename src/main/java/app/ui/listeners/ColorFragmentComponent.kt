package app.ui.listeners

/**
 * The component of EdgeColorFragment (what Hilt would generate): inject gives the fragment what
 * it needs before it is created.
 */
interface ColorFragmentComponent {
    fun inject()
}
