package utils

import android.Manifest
import android.os.Build

/**
 * The runtime permissions the app asks for on its permission screen: reading the device's audio
 * files for the player, and from Android 13 on, posting the service notifications.
 */
object PermissionConstants {
    @JvmField
    val PERMISSIONS: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.POST_NOTIFICATIONS
        ) else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
}
