/*
 * Checks how the app seeds the selected_packages list at start-up. The first start fills it with
 * seven packages, and a later onCreate keeps a list that is present, even when it is empty.
 */
package evbetra.app.speakerlouder90

import com.zipoapps.premiumhelper.e_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApplicationGlobalTest {

    @Test
    fun startSeedsTheAppListOnlyWhenItIsAbsent() {
        val app = RuntimeEnvironment.getApplication() as ApplicationGlobal
        val store = app.preferences()
        // One known package must be among the seven seeded entries.
        assertTrue(store.getStringList("selected_packages").contains("com.spotify.music"))
        assertEquals(7, store.getStringList("selected_packages").size)
        // No permission is granted on a fresh host, so the intro is reported incomplete.
        assertEquals(false, e_2.C.a().h.get("intro_complete", true))

        // An empty list still counts as present, so onCreate must not refill it; contains confirms
        // the key stays stored.
        store.putStringList("selected_packages", arrayListOf())
        app.onCreate()
        assertEquals(0, store.getStringList("selected_packages").size)
        assertTrue(store.preferences.contains("selected_packages"))
    }
}
