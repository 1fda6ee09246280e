/*
 * Handles a top-notch slider value of at least 50. It moves notchBottom and notchRadiusBottom so
 * they keep their distance from the top, then stores notchTop and saves and applies the theme.
 * Values under 50 are only logged.
 */
package app.ui.listeners

import android.util.Log
import evbetra.app.reloudly.fragments.EdgeBorderFragment

class EdgeBorderTopNotchListener(private val fragment: EdgeBorderFragment) :
    (Int) -> Unit {

    override fun invoke(value: Int) {
        // Uses the previous top width, or half the screen width when none is stored, as the
        // reference for the gaps below.
        val notchTopMax = fragment.currentTheme.notchTop ?: (fragment.resources.displayMetrics.widthPixels / 2)
        if (value >= 50) {
            if (value <= (fragment.currentTheme.notchBottom
                    ?: (fragment.resources.displayMetrics.widthPixels / 2 - 200))
            ) {
                fragment.initialized = true
                fragment.currentTheme.notchBottom = value
            } else {
                // Keeps the gap between top and bottom. With top 400, bottom 300 and value 450,
                // the new bottom is 450 - (400 - 300) = 350. A negative result leaves the bottom
                // unchanged.
                val bottomDeltaTop =
                    notchTopMax - (fragment.currentTheme.notchBottom
                        ?: (fragment.resources.displayMetrics.widthPixels / 2 - 200))
                val bottom = value - bottomDeltaTop
                if (bottom >= 0) {
                    fragment.initialized = true
                    fragment.currentTheme.notchBottom = bottom
                }
            }
            // Keeps the radius's gap to the old top in the same way. With radius 40, the value 450
            // gives 450 - (400 - 40) = 90.
            val bottomDeltaTop2 = notchTopMax - fragment.currentTheme.notchRadiusBottom
            val bottom2 = value - bottomDeltaTop2
            if (bottom2 >= 0) {
                fragment.currentTheme.notchRadiusBottom = bottom2
            }
            fragment.currentTheme.notchTop = value
            fragment.saveAndApplyTheme(fragment.currentTheme)
        }

        Log.i("topNotch:", value.toString())
    }
}
