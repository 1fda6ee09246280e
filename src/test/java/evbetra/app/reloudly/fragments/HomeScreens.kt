package evbetra.app.reloudly.fragments

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.speakerlouder90.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Shared steps of the equaliser-tab tests: the home screen, its inner screens, time and touches.
object HomeScreens {

    fun homeScreen(): NewHomeActivity = Robolectric.buildActivity(NewHomeActivity::class.java).setup().get()

    // Lets background jobs run and hands their main-thread parts over, 150 ms of the clock a step
    fun settle(times: Int = 3) = repeat(times) {
        Thread.sleep(150)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
    }

    fun holder(activity: NewHomeActivity): EqHolderFragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as EqHolderFragment

    // The booster or the equaliser, whichever the holder's inner nav host shows
    fun shownInHolder(activity: NewHomeActivity): List<Fragment> =
        (holder(activity).childFragmentManager.findFragmentById(R.id.switch_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments

    // A finger put down at the first point, moved through the others and lifted at the last
    fun touch(view: View, vararg points: Pair<Float, Float>) {
        val start = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.size - 1 -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 50L, action, x, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun tap(view: View) = touch(view, view.width / 2f to view.height / 2f, view.width / 2f to view.height / 2f)
}
