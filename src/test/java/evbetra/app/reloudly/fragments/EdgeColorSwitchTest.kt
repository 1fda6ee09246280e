/*
 * Opens the edge-lighting tab on a new database and checks the seeded theme and colour lists. It
 * then walks the edge-lighting switch through its states: off, denied overlay permission, on and
 * off again. Between steps it reads ThemeStore, the toast text and the recorded service starts and
 * activity starts. Overlay permission is granted part-way through through Robolectric's settings
 * shadow.
 */
package evbetra.app.reloudly.fragments

import com.example.lightningedge.VM
import com.example.lightningedge.db.FreshEdgeDatabase
import common.ThemeStore
import evbetra.app.reloudly.activities.EditLightingThemeActivity
import evbetra.app.speakerlouder90.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import com.example.lightningedge.EdgeAction

@RunWith(RobolectricTestRunner::class)
class EdgeColorSwitchTest {

    @get:Rule
    val database = FreshEdgeDatabase()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun listsTheStoredThemesAndColoursAndTheSwitchNeedsOverlayPermission() {
        val colors = EdgeTab.open()

        // An empty database is filled with the starting themes and colours, which the lists show
        // (themes newest first).
        EdgeTab.waitFor { colors.themeAdapter.itemCount > 0 && colors.colorLibAdapter.itemCount > 0 }
        assertEquals(VM.STARTING_COLORS.reversed(), colors.themeAdapter.currentList.map { it.colorList?.colorArray })
        assertEquals(VM.STARTING_COLORS, colors.colorLibAdapter.colors.map { it.colors?.colorArray })

        // Off: adding a theme only says to turn edge lighting on.
        colors.binding.btnAddTheme.performClick()
        assertEquals(app.getString(R.string.please_enable_edge_lighting), ShadowToast.getTextOfLatestToast())

        // Without overlay permission the switch goes back off.
        colors.binding.switchEdgeLighting.performClick()
        // The switch ends unchecked and the store stays disabled.
        assertFalse(colors.binding.switchEdgeLighting.isChecked)
        assertFalse(ThemeStore(app).isEnabled())

        // From here the settings shadow reports overlay permission as granted.
        ShadowSettings.setCanDrawOverlays(true)
        colors.binding.switchEdgeLighting.performClick()
        assertTrue(ThemeStore(app).isEnabled())
        // The next recorded service start carries the START_EDGE_LIGHT action name.
        assertEquals(EdgeAction.START_EDGE_LIGHT.name, shadowOf(app).nextStartedService.action)

        colors.binding.btnAddTheme.performClick()
        // The started editor is read from the shadow of the fragment's host activity.
        val editor = shadowOf(colors.requireActivity()).nextStartedActivity
        assertEquals(EditLightingThemeActivity::class.java.name, editor.component?.className)
        // The editor gets the same addTheme extra that ThemeEditorTest builds it with.
        assertTrue(editor.getBooleanExtra("addTheme", false))

        colors.binding.switchEdgeLighting.performClick()
        assertFalse(ThemeStore(app).isEnabled())
        assertEquals(EdgeAction.STOP_EDGE_LIGHT.name, shadowOf(app).nextStartedService.action)
    }
}
