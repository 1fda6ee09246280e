/*
 * Handles a bottom-notch slider value. Values are accepted only from 50 up to the top notch width.
 * When accepted, the value updates notchBottom, keeps notchRadiusBottom the same distance below
 * it, and saves and applies the theme.
 */
package app.ui.listeners

import android.util.Log
import evbetra.app.reloudly.fragments.EdgeBorderFragment

class EdgeBorderBottomNotchListener(private val fragment: EdgeBorderFragment) :
    (Int) -> Unit {

    override fun invoke(value: Int) {
        // Reaching the current bottom width (half the screen width minus 200 when unset) clears
        // initialized, which the top-notch listener sets. While initialized is true, smaller
        // values are ignored.
        if (value >= (fragment.currentTheme.notchBottom
                ?: (fragment.resources.displayMetrics.widthPixels / 2 - 200))
        ) {
            fragment.initialized = false
        }
        if (!fragment.initialized && value >= 50 && value <= (fragment.currentTheme.notchTop
                ?: (fragment.resources.displayMetrics.widthPixels / 2))
        ) {
            if (value <= fragment.currentTheme.notchRadiusBottom) {
                fragment.binding.seekBar.progress = 0
                fragment.currentTheme.notchRadiusBottom = value
            } else {
                val bottomMaxValue =
                    (fragment.currentTheme.notchBottom
                        ?: (fragment.resources.displayMetrics.widthPixels / 2 - 200))
                // Moves the radius by the same amount the bottom moved. With bottom 300, radius 40
                // and value 320, the result is 320 - (300 - 40) = 60.
                val bottom2 =
                    value - (bottomMaxValue - fragment.currentTheme.notchRadiusBottom)
                if (bottom2 >= 0) {
                    fragment.currentTheme.notchRadiusBottom = bottom2
                }
            }

            fragment.currentTheme.notchBottom = value
            Log.d("listeners:", value.toString())
            fragment.saveAndApplyTheme(fragment.currentTheme)
        }
    }
}
