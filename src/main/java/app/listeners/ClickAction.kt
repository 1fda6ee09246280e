package app.listeners

/**
 * A target of ClickHandler's branch 1: the click runs its onClick().
 */
fun interface ClickAction {
    fun onClick()
}
