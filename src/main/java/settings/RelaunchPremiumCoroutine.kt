package settings

import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs after the relaunch offer's purchase button (ViewClickHandler 4) started a purchase: the
 * offer closes once the premium helper reports premium. completion is the continuation slot of
 * the launch call and is not used.
 */
class RelaunchPremiumCoroutine(
    val activity: RelaunchPremiumActivity,
    val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (com.zipoapps.premiumhelper.d_2.b()) activity.finish()
    }
}
