package lighting

import app.ui.actions.CheckDataCoroutine
import evbetra.app.reloudly.activities.EditLightingThemeActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The editor's save: checks the colour list against the stored themes and saves the theme.
 * completion is the continuation slot of the launch call and is not used.
 */
class ThemeEditTask(
    val activity: EditLightingThemeActivity,
    val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CheckDataCoroutine(activity).run()
    }
}
