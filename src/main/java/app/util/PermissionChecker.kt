package app.util

import android.content.Context

/**
 * The second permission the floating widget needs after the overlay: usage access, which tells it
 * which app is in front.
 */
class PermissionChecker {
    fun isGranted(context: Context): Boolean = PermissionUtils.hasUsageStatsPermission(context)
}
