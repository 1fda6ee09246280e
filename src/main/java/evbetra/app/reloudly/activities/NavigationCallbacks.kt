package evbetra.app.reloudly.activities

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import logging.Logger

/**
 * The choice made in the home screen's permission dialog: 1 opens this app's overlay permission
 * screen, 2 the usage access settings. Both return through overlayPermissionLauncher, which
 * recomputes the floating widget.
 */
class NavigationCallbacks(private val activity: NewHomeActivity) : (Int) -> Unit {
    override fun invoke(option: Int) {
        when (option) {
            1 -> {
                Logger.log()
                activity.overlayPermissionLauncher.launch(
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}"))
                )
            }
            2 -> {
                Logger.log()
                activity.overlayPermissionLauncher.launch(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
            }
        }
    }
}
