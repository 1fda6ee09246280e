package utils

import android.view.ViewGroup
import android.view.WindowManager
import app.util.WindowUtils

// Adds a window view only while it is attached nowhere (WindowUtils.addViewSafely)
fun addViewSafely(windowManager: WindowManager, popupView: ViewGroup, layoutParams: WindowManager.LayoutParams) =
    WindowUtils.addViewSafely(windowManager, popupView, layoutParams)

// Removes a window view only while it is attached (WindowUtils.removeViewSafely)
fun removeViewSafely(popupView: ViewGroup, windowManager: WindowManager) =
    WindowUtils.removeViewSafely(popupView, windowManager)
