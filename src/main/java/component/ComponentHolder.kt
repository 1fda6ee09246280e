package component

/**
 * Something that holds a component (Hilt's GeneratedComponentManager): generatedComponent gives
 * the object that implements its entry points.
 */
interface ComponentHolder {
    fun generatedComponent(): Any?
}
