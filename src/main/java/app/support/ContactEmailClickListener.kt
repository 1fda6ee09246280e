/*
 * Click listener that launches, in the activity's lifecycleScope, the suspend block returned by
 * ContactSupportActivity.c for the given email and optional message. Because it runs in
 * lifecycleScope, the work is cancelled once the activity is destroyed.
 */
package app.support

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zipoapps.premiumhelper.ui.support.ContactSupportActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ContactEmailClickListener(
    private val activity: ContactSupportActivity,
    private val email: String,
    private val message: String?
) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        activity.lifecycleScope.launch(
            block = ContactSupportActivity.c(activity, email, message, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
