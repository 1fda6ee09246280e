/*
 * Checks the screen for choosing apps. Two launchable apps are installed in the shadow package
 * manager, and one is saved as selected before the activity starts. The test covers cancelling a
 * load with Back, the checked states after loading, search filtering, and toggling a row and the
 * All box, reading the saved list after each action. Loading runs off the main thread, so load
 * polls the progress bar while idling the main looper.
 */
package evbetra.app.speakerlouder90.activities

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.View
import app.adapters.InstalledAppAdapter
import databinding.ActivityAppsListBinding
import evbetra.app.speakerlouder90.ApplicationGlobal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppsListTest {

    // Installs a launchable app in Robolectric's package manager
    private fun install(label: String, packageName: String) {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // The package and its launcher activity share one ApplicationInfo, so both report the same
        // package.
        val appInfo = ApplicationInfo().apply { this.packageName = packageName }
        pm.installPackage(PackageInfo().apply { this.packageName = packageName; applicationInfo = appInfo })
        // Each call adds one more result for the launcher intent.
        pm.addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
            ResolveInfo().apply {
                // nonLocalizedLabel supplies the label without a string resource.
                nonLocalizedLabel = label
                activityInfo = ActivityInfo().apply {
                    this.packageName = packageName; name = "$packageName.Main"; applicationInfo = appInfo
                }
            }
        )
    }

    // The apps load on Dispatchers.IO and are shown on the main thread.
    private fun load(b: ActivityAppsListBinding) = repeat(100) {
        // Up to 100 rounds of 50 ms, about five seconds. Rounds after the bar hides do nothing.
        if (b.progressBar.visibility == View.VISIBLE) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun loadsWithTheSavedSelectionFiltersTogglesAndSaves() {
        install("Spotify", "com.spotify.music")
        install("Notes", "org.example.notes")
        val prefs = ApplicationGlobal.instance.preferences()
        // The selection is saved before the activity starts, so the load sees the package as
        // selected.
        prefs.putStringList("selected_packages", arrayListOf("com.spotify.music"))

        // Back during the load cancels it: nothing is shown.
        val left = Robolectric.buildActivity(AppsListActivity::class.java).create().get()
        (left.binding as ActivityAppsListBinding).btnBack.performClick()
        // The sleep gives the background load time to end before the main looper runs what it
        // posted.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(left.isFinishing)
        // The adapter stays empty, so nothing from the cancelled load reached it.
        assertEquals(0, ((left.binding as ActivityAppsListBinding).rvAppsList.adapter as InstalledAppAdapter).itemCount)

        val activity = Robolectric.buildActivity(AppsListActivity::class.java).setup().get()
        val b = activity.binding as ActivityAppsListBinding
        load(b)
        val adapter = b.rvAppsList.adapter as InstalledAppAdapter
        assertEquals(true, adapter.apps.first { it.packageName == "com.spotify.music" }.state)
        assertEquals(false, adapter.apps.first { it.packageName == "org.example.notes" }.state)
        // All stays unchecked because only one of the listed apps is selected.
        assertFalse(b.checkBoxAll.isChecked)

        b.searchView.setQuery("spot", false)
        // setQuery without submit filters at once, and the adapter's apps list then holds only the
        // matches.
        assertEquals(listOf("com.spotify.music"), adapter.apps.map { it.packageName })
        b.searchView.setQuery("example", false)
        assertEquals(listOf("org.example.notes"), adapter.apps.map { it.packageName })

        // Toggling the one shown app saves it with the saved one.
        b.rvAppsList.measure(0, 0)
        b.rvAppsList.layout(0, 0, 1000, 1000)
        b.rvAppsList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The row shown is the notes app. The saved list keeps the package already selected and
        // adds this one, and both lists are sorted so order does not matter.
        assertEquals(listOf("com.spotify.music", "org.example.notes"), prefs.getStringList("selected_packages").sorted())

        // "All" (this app itself is listed too and still unchecked) saves every app.
        b.searchView.setQuery("", false)
        b.checkBoxAll.performClick()
        assertEquals(adapter.apps.map { it.packageName }.sorted(), prefs.getStringList("selected_packages").sorted())
        assertEquals(3, adapter.apps.size)
        // A second click unchecks All and clears every saved package.
        b.checkBoxAll.performClick()
        assertTrue(prefs.getStringList("selected_packages").isEmpty())
    }
}
