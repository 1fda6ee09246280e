/*
 * Checks that each border control of the edge-lighting tab stores its value through ThemeStore and
 * also sends the updated theme to EdgeService as an UPDATE_THEME intent. The controls covered are
 * the switch, hole type, width bar, punch-hole arrows and joystick, notch option and notch bottom
 * width. Each check reads the store with load() and then drains the recorded service starts with
 * lastSent(). Edge lighting is turned on in the store before the tab is opened.
 */
package evbetra.app.reloudly.fragments

import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.example.lightningedge.db.FreshEdgeDatabase
import com.example.lightningedge.model.ThemeModel
import common.ThemeStore
import evbetra.app.speakerlouder90.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.example.lightningedge.EdgeAction
import com.example.lightningedge.themeExtra

@RunWith(RobolectricTestRunner::class)
class EdgeBorderSettingsTest {

    @get:Rule
    val database = FreshEdgeDatabase()

    private val app = RuntimeEnvironment.getApplication()

    // The theme of the last UPDATE_THEME sent to EdgeService.
    private fun lastSent(): ThemeModel {
        // The loop drains every recorded start, so a later call sees only starts made after this
        // one; the !! fails if no UPDATE_THEME was sent since the previous call.
        var theme: ThemeModel? = null
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            if (intent.action == EdgeAction.UPDATE_THEME.name) theme = intent.themeExtra()
        }
        return theme!!
    }

    private fun touch(view: View, action: Int, x: Float = 0f, y: Float = 0f) {
        // Down time 0, the current event time and meta state 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))
    }

    @Test
    fun switchBarShapeArrowAndJoystickStoreTheThemeAndSendIt() {
        ThemeStore(app).setEnabled(true)
        val colors = EdgeTab.open()
        // The border settings are a child fragment of the colour tab.
        val border = colors.childFragmentManager.findFragmentById(R.id.edgeBorderContainer) as EdgeBorderFragment
        val b = border.binding
        val store = ThemeStore(app)

        b.switchEdgeLightning.performClick()
        // The check compares with whatever state the switch reached, so it holds whichever way the
        // switch started.
        assertEquals(b.switchEdgeLightning.isChecked, store.load().edgeEnabled)
        assertEquals(b.switchEdgeLightning.isChecked, lastSent().edgeEnabled)
        // Opened again, the switch shows the theme's value, not the edge-lighting setting
        val again = EdgeTab.open().childFragmentManager.findFragmentById(R.id.edgeBorderContainer) as EdgeBorderFragment
        assertEquals(store.load().edgeEnabled, again.binding.switchEdgeLightning.isChecked)
        assertTrue(store.isEnabled())

        // The circle hole type shows the hole-size options and hides the capsule's
        b.clCircularType.performClick()
        assertEquals(View.VISIBLE, b.circularOptions.visibility)
        assertEquals(View.GONE, b.capsuleOptions.visibility)

        // A DPAD-right key press moves the bar by its key step; the stored and sent size must
        // equal the new progress.
        b.seekWidth.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        assertEquals(b.seekWidth.progress, store.load().size)
        assertEquals(b.seekWidth.progress, lastSent().size)

        // The punch hole shows its settings: the arrows and the joystick.
        b.clPunchHoleScreen.performClick()
        assertEquals("circle", store.load().holeShape)
        assertEquals("circle", lastSent().holeShape)
        // Idling lays out the punch-hole settings before the arrows and joystick are touched,
        // since the joystick touch uses its measured size.
        shadowOf(Looper.getMainLooper()).idle()

        val y = border.holeY
        // Down then up on the down arrow raises holeY by 1.
        touch(b.ivDown, MotionEvent.ACTION_DOWN)
        touch(b.ivDown, MotionEvent.ACTION_UP)
        assertEquals(y + 1, store.load().holeY)
        assertEquals(y + 1, lastSent().holeY)

        // The stick pushed fully right moves the hole 50 pixels right of where it was.
        val x = border.holeX
        // A single down at the right edge, vertically centred, is full deflection to the right; no
        // move or up follows.
        touch(b.joystick, MotionEvent.ACTION_DOWN, b.joystick.width.toFloat(), b.joystick.height / 2f)
        assertEquals(x + 50, store.load().holeX)
        assertEquals(x + 50, lastSent().holeX)

        // Choosing the notch screen sets notchCheck in the store and in the sent theme.
        b.clNotchScreen.performClick()
        assertTrue(store.load().notchCheck)
        assertTrue(lastSent().notchCheck)
    }

    /**
     * The test runs on an 800 by 1200 dp screen.
     */
    @Test
    @Config(qualifiers = "w800dp-h1200dp")
    fun theNotchBottomWidthReopensAsStored() {
        ThemeStore(app).setEnabled(true)
        // A local function, so each call opens a new home screen and border fragment, and the
        // second call shows what was stored.
        fun border() = (EdgeTab.open().childFragmentManager.findFragmentById(R.id.edgeBorderContainer) as EdgeBorderFragment).binding
        val bar = border().seekBottomWidth
        // DPAD left lowers the bar by its key step.
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
        // The !! fails if no notch bottom width was stored.
        val stored = ThemeStore(app).load().notchBottom!!
        assertEquals(bar.progress, stored)
        assertEquals(stored, border().seekBottomWidth.progress)
    }
}
