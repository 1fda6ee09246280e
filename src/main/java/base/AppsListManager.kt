package base

import android.content.Intent
import android.content.pm.PackageManager
import evbetra.app.speakerlouder90.activities.AppsListActivity
import evbetra.app.speakerlouder90.models.InstalledApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AppsListManager {

    /**
     * Reads the launchable apps (one entry per package, sorted by name) off the main thread and
     * marks those in [selectedApps]. The list is handed to the activity on the main thread.
     */
    suspend fun loadInstalledApps(activity: AppsListActivity, selectedApps: List<String>) {
        val packageManager: PackageManager = activity.packageManager
        val launcherIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val apps = packageManager.queryIntentActivities(launcherIntent, 0)
            .distinctBy { it.activityInfo.packageName }
            .map {
                val packageName = it.activityInfo.packageName
                InstalledApp(
                    appName = it.loadLabel(packageManager).toString(),
                    packageName = packageName,
                    state = packageName in selectedApps
                )
            }
            .sortedBy { it.appName.lowercase() }
        withContext(Dispatchers.Main) {
            activity.showInstalledApps(apps)
        }
    }
}
