package extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.example.lightningedge.model.ThemeModel
import com.example.lightningedge.service.EdgeService
import common.ThemeStore

// Opens the system screen where the user lets this app draw over other apps
fun requestOverlayPermission(activity: Activity) {
    logging.Logger.log()
    activity.startActivity(
        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}"))
    )
}

/**
 * Shows the edge lighting with the given theme, while edge lighting is on and the app may draw
 * over other apps; otherwise does nothing.
 */
fun Activity.applyTheme(theme: ThemeModel) {
    if (!ThemeStore(this).isEnabled() || !Settings.canDrawOverlays(this)) return
    startService(
        Intent(this, EdgeService::class.java)
            .setAction("START_EDGE_LIGHT")
            .putExtra("selectedTheme", theme)
    )
}

// Shows the edge lighting with the default theme (see applyTheme)
fun Activity.applyDefaultTheme() = applyTheme(ThemeModel())
