package tasks

import android.content.Context
import android.content.Intent
import com.zipoapps.premiumhelper.ui.support.ContactSupportActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine block a settings preference launches: opens the contact-support screen.
 * completion is the continuation slot of the launch call and is not used.
 */
class PreferenceTask(
    val context: Context,
    val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        context.startActivity(Intent(context, ContactSupportActivity::class.java))
    }
}
