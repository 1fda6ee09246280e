/*
 * Writes the slider value straight into currentTheme.notchRadiusTop, with no range check, then
 * saves and applies the theme.
 */
package app.ui.listeners

import evbetra.app.reloudly.fragments.EdgeBorderFragment

class EdgeBorderNotchRadiusTopListener(private val fragment: EdgeBorderFragment) :
    (Int) -> Unit {

    override fun invoke(value: Int) {
        fragment.currentTheme.notchRadiusTop = value
        fragment.saveAndApplyTheme(fragment.currentTheme)
    }
}
