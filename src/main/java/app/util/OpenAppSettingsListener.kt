/*
 * Dialog button listener that opens this app's system details settings screen through the given
 * launcher, then dismisses the dialog.
 */
package app.util

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher

class OpenAppSettingsListener(private val activity: Activity, private val callback: ActivityResultLauncher<Intent>?) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A "package" URI carrying this app's package name tells the details screen which app to
        // show.
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.setData(uri)
        // If the launcher is null, no screen opens, but the dialog is still dismissed.
        callback?.launch(intent)
        dialog.dismiss()
    }
}
