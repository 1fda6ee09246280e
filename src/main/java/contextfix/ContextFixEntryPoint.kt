package contextfix

/**
 * Hilt's entry point for the @DisableFragmentGetContextFix flag: the values bound to it, at most
 * one. An empty set leaves the fix off.
 */
interface ContextFixEntryPoint {
    fun disabledFlags(): Set<Boolean>
}
