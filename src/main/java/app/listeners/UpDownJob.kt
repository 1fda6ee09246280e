/*
 * Moves MainActivity.holeY by one pixel per step, up toward the screen height when isUp is true or
 * down toward 0 otherwise. Each new value is logged and applied to the theme model and edge view
 * on the main thread. Steps are at least 5 ms apart, so rising from 0 to a 2400-pixel height takes
 * 2400 steps, at least 12 seconds. The loop ends at either bound or once the scope stops being
 * active.
 */
package app.listeners

import com.example.lightningedge.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class UpDownJob(val isUp: Boolean, val mainActivity: MainActivity) {

    class HoleYUpdate(val mainActivity: MainActivity) : Runnable {
        override fun run() {
            android.util.Log.i("upDownJob: ", mainActivity.holeY.toString())
            val themeModel = mainActivity.getThemeModel()
            themeModel.holeY = mainActivity.holeY
            mainActivity.updateEdgeView(themeModel)
        }
    }

    suspend fun run(coroutineScope: CoroutineScope) {
        while (coroutineScope.isActive) {
            if (isUp) {
                if (mainActivity.holeY >= mainActivity.resources.displayMetrics.heightPixels) break
            } else {
                if (mainActivity.holeY <= 0) break
            }

            if (isUp) {
                mainActivity.holeY += 1
            } else {
                mainActivity.holeY -= 1
            }

            withContext(Dispatchers.Main) {
                HoleYUpdate(mainActivity).run()
            }

            android.util.Log.i("upDownJob: ", "" + coroutineScope.isActive.toString() + "   data")
            delay(5)
        }
    }
}
