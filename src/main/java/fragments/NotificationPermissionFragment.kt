package fragments

import app.fragments.ScreenEvents
import app.util.PermissionUtils

/**
 * A screen that needs notification-listener access: its button (ClickHandler's default branch)
 * asks for it through PermissionUtils with request code 104, and runs onPermissionGranted when
 * access is already on. The answer from the access dialog comes back through permissionLauncher.
 */
abstract class NotificationPermissionFragment : ScreenEvents() {

    abstract val permissionLauncher: PermissionUtils.PermissionResultCallback

    abstract fun onPermissionGranted()
}
