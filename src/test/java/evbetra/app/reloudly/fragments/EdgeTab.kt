package evbetra.app.reloudly.fragments

import android.os.Looper
import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.speakerlouder90.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// Shared steps of the edge-lighting tests: the home screen's edge tab, and waiting for background
// work (Room, coroutines) to hand its results to the main thread.
object EdgeTab {

    fun open(): EdgeColorFragment {
        val home = Robolectric.buildActivity(NewHomeActivity::class.java).setup().get()
        home.binding.edgeLightning.performClick()
        waitFor { home.navController.currentDestination?.id == R.id.edgeLightningFragment }
        return home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as EdgeColorFragment
    }

    fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
