/*
 * Writes the slider value straight into currentTheme.notchHeight, with no range check, then saves
 * and applies the theme.
 */
package app.ui.listeners

import evbetra.app.reloudly.fragments.EdgeBorderFragment

class EdgeBorderNotchHeightListener(private val fragment: EdgeBorderFragment) :
    (Int) -> Unit {

    override fun invoke(value: Int) {
        fragment.currentTheme.notchHeight = value
        fragment.saveAndApplyTheme(fragment.currentTheme)
    }
}
