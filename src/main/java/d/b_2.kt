package d

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * An activity-result launcher for intents, under the name its callers use: b(intent) starts the
 * intent through the launcher an activity or fragment registered.
 */
class b_2(private val launcher: ActivityResultLauncher<Intent>) {

    fun b(intent: Intent) = launcher.launch(intent)
}
