/*
 * Walks the theme list screen and the editor it opens, with FreshEdgeDatabase giving each test a
 * new database. Applying a theme stores it and sends it to the edge service, and the enable switch
 * stores its state and stops or starts the light. The editor keeps one screen shape on and stops
 * the hole at the screen edge.
 */
package com.example.lightningedge.ui

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.example.lightningedge.VM
import com.example.lightningedge.db.FreshEdgeDatabase
import common.ThemeStore
import evbetra.app.reloudly.fragments.EdgeTab.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import com.example.lightningedge.databinding.ActivityThemeBinding
import com.example.lightningedge.adapters.ThemeAdapter
import com.example.lightningedge.EdgeAction
import com.example.lightningedge.themeExtra

@RunWith(RobolectricTestRunner::class)
class ThemeListAndEditorTest {

    @get:Rule
    val database = FreshEdgeDatabase()

    private val app = RuntimeEnvironment.getApplication()


    @Test
    fun listAppliesAndOpensAThemeWhoseEditorKeepsOneShapeAndMovesTheHoleToTheEdge() {
        // The list opens with the light enabled, which is why the switch's first click below turns
        // it off.
        ShadowSettings.setCanDrawOverlays(true)
        ThemeStore(app).setEnabled(true)
        val list = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        val recycler = list.getBinding<ActivityThemeBinding>().recyclerTheme
        // The list fills asynchronously. Waiting for one row per starting colour set makes
        // position 0 ready to use.
        waitFor { recycler.childCount == VM.STARTING_COLORS.size }
        val first = recycler.findViewHolderForAdapterPosition(0) as ThemeAdapter.ThemeHolder
        val theme = (recycler.adapter as ThemeAdapter).currentList[0]

        // Apply: the theme is stored and sent to the edge light.
        while (shadowOf(app).nextStartedService != null) Unit
        first.binding.root.performClick()
        val sent = shadowOf(app).nextStartedService
        assertEquals(EdgeAction.CHANGE_EDGE_LIGHT.name, sent.action)
        assertEquals(theme.colorList?.colorArray, sent.themeExtra()?.colorList?.colorArray)
        assertEquals(theme.colorList?.colorArray, ThemeStore(app).load().colorList?.colorArray)

        // The switch stores the setting and stops or starts the edge light
        val swEnable = list.getBinding<ActivityThemeBinding>().swEnable
        swEnable.performClick()
        assertFalse(ThemeStore(app).isEnabled())
        assertEquals(EdgeAction.STOP_EDGE_LIGHT.name, shadowOf(app).nextStartedService.action)
        swEnable.performClick()
        assertTrue(ThemeStore(app).isEnabled())
        assertEquals(EdgeAction.START_EDGE_LIGHT.name, shadowOf(app).nextStartedService.action)

        // Open: the editor starts with the theme.
        first.binding.btnEditTheme.performClick()
        val open = shadowOf(list).nextStartedActivity
        val editor = Robolectric.buildActivity(MainActivity::class.java, open).setup().get()
        assertEquals(theme.colorList?.colorArray, editor.themeModel.colorList?.colorArray)

        // One screen shape stays on.
        val b = editor.binding
        b.notchSwitch.performClick()
        assertTrue(editor.themeModel.notchCheck)
        assertFalse(b.holeSwitch.isChecked || b.fullScreenSwitch.isChecked)
        b.holeSwitch.performClick()
        assertEquals("circle", editor.themeModel.holeShape)
        assertFalse(b.notchSwitch.isChecked || b.fullScreenSwitch.isChecked)
        assertFalse(editor.themeModel.notchCheck)

        // Held left, the hole moves left a pixel a step and stops at the screen edge.
        editor.holeX = 5
        b.ivLeft.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        waitFor { editor.themeModel.holeX == 0 }
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, editor.holeX)
        assertEquals(0, editor.themeModel.holeX)
        // Releases the hold that the ACTION_DOWN above began.
        b.ivLeft.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0))

        b.fullScreenSwitch.performClick()
        assertEquals("No", editor.themeModel.holeShape)
        assertFalse(b.notchSwitch.isChecked || b.holeSwitch.isChecked)
    }
}
