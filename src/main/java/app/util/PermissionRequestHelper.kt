/*
 * Checks a map of permission results and, when any entry is false and a message is given, shows a
 * dialog that offers the app settings screen or "not now". The two callbacks are global mutable
 * fields shared by every caller, so they must be set before calling checkPermissions.
 */
package app.util

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import evbetra.app.speakerlouder90.R

object PermissionRequestHelper {

    var onDeniedCallback: (() -> Unit)? = null
    var onGrantedCallback: (() -> Unit)? = null

    fun checkPermissions(
        activity: FragmentActivity,
        permissionList: Map<String, Boolean>,
        message: String?,
        notCallback: ActivityResultLauncher<Intent>?
    ): Boolean {

        // all returns true for an empty map, so no entries counts as granted.
        val permissionGranted: Boolean = permissionList.all{ entry -> entry.value }
        if (!permissionGranted) {
            // With a null message, a denial returns false without any dialog or callback.
            if (message != null) {
                // This runs before the dialog appears, not after the user chooses.
                onDeniedCallback?.invoke()
                // Permission not granted, show rationale dialog
                val builder = MaterialAlertDialogBuilder(activity).apply {
                    setMessage(message)
                    setPositiveButton(activity.getString(R.string.ph_settings), OpenAppSettingsListener(activity, notCallback))
                    setNegativeButton(activity.getString(R.string.not_now)) { _, _ ->
                        onGrantedCallback?.invoke()
                    }
                }
                val dialog: AlertDialog = builder.create()
                dialog.show()
            }
        }
        // The result reflects only the map passed in, never the user's choice in the dialog.
        return permissionGranted
    }

}
