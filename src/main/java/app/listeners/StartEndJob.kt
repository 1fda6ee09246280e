/*
 * Moves MainActivity.holeX by one pixel per step, toward 0 when isStart is true or toward the
 * screen width otherwise. After each step the new value goes into the theme model and edge view on
 * the main thread. Steps are at least 5 ms apart, and the loop stops at the bound or when the
 * scope is no longer active.
 */
package app.listeners

import com.example.lightningedge.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class StartEndJob(val isStart: Boolean, val mainActivity: MainActivity) {

    class HoleXUpdate(val mainActivity: MainActivity) : Runnable {
        override fun run() {
            val themeModel = mainActivity.getThemeModel()
            themeModel.holeX = mainActivity.holeX
            mainActivity.updateEdgeView(themeModel)
        }
    }

    suspend fun run(coroutineScope: CoroutineScope) {
        while (coroutineScope.isActive) {
            if (isStart) {
                if (mainActivity.holeX <= 0) break
            } else {
                if (mainActivity.holeX >= mainActivity.resources.displayMetrics.widthPixels) break
            }

            if (isStart) mainActivity.holeX -= 1
            else mainActivity.holeX += 1

            withContext(Dispatchers.Main) {
                HoleXUpdate(mainActivity).run()
            }

            delay(5)
        }
    }
}
