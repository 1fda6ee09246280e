package utils

import android.app.Activity
import androidx.core.app.ActivityCompat

// Hands on to the app's logger (logging.Logger) and asks the platform for the permissions
object Logger {
    // Asks for the app's permissions (PermissionConstants.PERMISSIONS) with the given request code
    fun requestPermission(activity: Activity, requestCode: Int) {
        logging.Logger.log("requestPermission : requestCode = $requestCode")
        ActivityCompat.requestPermissions(activity, PermissionConstants.PERMISSIONS, requestCode)
    }
}
