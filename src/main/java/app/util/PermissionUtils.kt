/*
 * Checks the two special accesses used here, notification listener access and usage stats access.
 * For a missing notification listener access it shows the shared DialogUtils dialog, whose
 * positive button opens the system listener settings with the caller's request code. A refusal is
 * reported through PermissionResultCallback with that same code, while a trip to settings returns
 * through onActivityResult.
 */
package app.util

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import events.Logger
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.services.NotificationListener

object PermissionUtils {
    // Callers that construct it get the one instance
    operator fun invoke(): PermissionUtils = this

    fun isNotificationListenerEnabled(context: Context): Boolean {
        //check if notification permission is enabled
        val cn = ComponentName(context, NotificationListener::class.java)
        // The secure setting lists the enabled listener components. A null value means none are
        // enabled and yields false, otherwise this app's flattened NotificationListener name is
        // matched as a substring.
        val flat = Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
        return flat != null && flat.contains(cn.flattenToString())
    }

    /**
     * Returns true at once, with no dialog, when access is already enabled. Otherwise it returns
     * false right away and the outcome arrives later, through onActivityResult or the callback.
     */
    fun requestNotificationPermission(
        activity: FragmentActivity,
        dialogMessage: String?,
        requestCode: Int,
        permissionCallback: PermissionResultCallback
    ): Boolean {
        //check if notification permission is enabled
        val isNotificationPermissionEnabled = isNotificationListenerEnabled(activity)
        if (!isNotificationPermissionEnabled) {
            val dialogTitle: String = activity.getString(R.string.notification_permission)
            DialogUtils.showCustomDialog(
                activity, dialogTitle, dialogMessage,
                {  //positiveAction
                    //open notification settings directly
                    val notificationSettingsIntent =
                        Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                    Logger.beforeOpeningSettings()
                    activity.startActivityForResult(notificationSettingsIntent, requestCode)
                },
                {  //negativeAction
                    permissionCallback.onResult(requestCode, false)
                }
            )
        }
        return isNotificationPermissionEnabled
    }

    @Suppress("NewApi", "DEPRECATION")
    fun hasUsageStatsPermission(context: Context): Boolean {
        return try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
            val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appOpsManager?.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName
                )
            } else {
                appOpsManager?.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName
                )
            }
            // A null AppOpsManager makes mode null, which is not MODE_ALLOWED, so the result is
            // false; any mode other than MODE_ALLOWED is also false.
            mode == AppOpsManager.MODE_ALLOWED
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    // ====  CALLBACKS  ====
    interface PermissionResultCallback {
        /**
         * requestCode tells the caller which request ended; isSuccess is false when the user
         * refused.
         */
        fun onResult(requestCode: Int, isSuccess: Boolean)
    }
}
