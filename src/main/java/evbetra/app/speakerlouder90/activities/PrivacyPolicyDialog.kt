package evbetra.app.speakerlouder90.activities

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.core.app.DialogCompat
import evbetra.app.speakerlouder90.R

/**
 * Shows the app's privacy policy text with a button that closes it.
 */
class PrivacyPolicyDialog(val activity: Activity) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privacy_policy)
        DialogCompat.requireViewById(this, R.id.btn_privacy_close).setOnClickListener { dismiss() }
    }
}
