/*
 * Function object that logs, then opens the system usage access settings screen with request code
 * 102. The result therefore comes back to the activity's onActivityResult under that code, the
 * same code UsageAccessDeniedAction reports.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import events.Logger

class OpenUsageAccessSettings(private val activity: Activity) : () -> Unit {
    private val requestCode: Int = 102

    override fun invoke() {
        Logger.beforeOpeningSettings()
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        activity.startActivityForResult(intent, requestCode)
    }
}
