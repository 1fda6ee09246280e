/*
 * Wraps adding and removing overlay views through WindowManager so that repeated or out-of-order
 * calls do not throw. Any exception is printed and swallowed.
 */
package app.util

import android.view.ViewGroup
import android.view.WindowManager

object WindowUtils {
    fun addViewSafely(
        windowManager: WindowManager,
        popupView: ViewGroup,
        layoutParams: WindowManager.LayoutParams
    ) {
        try {
            // The view is added only when it has no window token, no parent and is not attached,
            // so a second add while it is shown is skipped.
            if (popupView.windowToken == null && popupView.parent == null && !popupView.isAttachedToWindow) {
                windowManager.addView(popupView, layoutParams)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun removeViewSafely(popupView: ViewGroup, windowManager: WindowManager) {
        try {
            if (popupView.isAttachedToWindow
            ) {
                // removeViewImmediate detaches the view synchronously, before this call returns.
                windowManager.removeViewImmediate(popupView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
