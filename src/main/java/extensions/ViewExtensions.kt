package extensions

import android.os.SystemClock
import android.view.View

// Clicks closer than this to the last handled one are ignored
const val SAFE_CLICK_INTERVAL_MS = 600L

/**
 * Handles clicks on this view, ignoring a click that follows the last handled one within
 * SAFE_CLICK_INTERVAL_MS (a double tap runs the action once).
 */
fun View.onSafeClick(action: (View) -> Unit) {
    var lastClick: Long? = null
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        val last = lastClick
        if (last != null && now - last < SAFE_CLICK_INTERVAL_MS) return@setOnClickListener
        lastClick = now
        action(view)
    }
}
