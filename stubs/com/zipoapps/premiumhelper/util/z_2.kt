// Stand-in: a coroutine block of the premium/ads helper (the real SDK is not rebuilt here). Run
// after a positive rating, it opens the app's page in the store, for real.
package com.zipoapps.premiumhelper.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * completion is the continuation slot of the launch call and is not used; flag tells where the
 * rating came from, which changes nothing here.
 */
class z_2(
    val activity: Activity,
    val completion: Continuation<*>?,
    val flag: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
        )
    }
}
