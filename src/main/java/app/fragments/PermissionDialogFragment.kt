package app.fragments

import android.app.Dialog

/**
 * A screen that shows a permission dialog; its close button (ViewClickHandler 14) dismisses it.
 */
open class PermissionDialogFragment : ScreenEvents() {
    var permissionDialog: Dialog? = null
}
