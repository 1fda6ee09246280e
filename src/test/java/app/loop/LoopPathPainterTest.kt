/*
 * Checks LoopPathPainter's border path and shader. buildPath fills path and pathMeasure for a
 * screen size. createShader makes a shader and output bitmap only once width, height and a tile
 * bitmap are set.
 */
package app.loop

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class LoopPathPainterTest {
    private val painter = LoopPathPainter(RuntimeEnvironment.getApplication())

    @Test
    fun buildsTheBorderForTheSize() {
        painter.buildPath(1080, 1920, "line", "No", false)
        val bounds = RectF()
        painter.path.computeBounds(bounds, true)
        // For 1080 x 1920 the bounds sit 35 px in from every edge: 1080 - 35 = 1045 and 1920 - 35
        // = 1885.
        assertEquals(RectF(35f, 35f, 1045f, 1885f), bounds)
        // (1010 + 1850) * 2, the 20 of overlap, and the 20 that close() runs back to the start.
        assertEquals(5760f, painter.pathMeasure.length, 1f)
    }

    @Test
    fun notchDipsBelowTheTopEdge() {
        painter.buildPath(1080, 1920, "line", "No", true)
        val bounds = RectF()
        painter.path.computeBounds(bounds, true)
        // The notch adds length, but the top of the bounds stays at 35, so the notch bends inward
        // rather than above the edge.
        assertEquals(35f, bounds.top, 0f)
        assertTrue(painter.pathMeasure.length > 5760f)
    }

    @Test
    fun shaderNeedsASizeAndATile() {
        painter.buildPath(300, 400, "line", "No", false)
        // After buildPath alone the shader stays null. Setting width, height and tileBitmap below
        // is what lets createShader make one.
        painter.createShader()
        assertNull(painter.shader)
        painter.width = 300
        painter.height = 400
        painter.tileBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        painter.createShader()
        assertNotNull(painter.shader)
        assertEquals(300, painter.outputBitmap.width)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun shaderTilesTheCircleThatTheModeAdds() {
        painter.mode = "circle"
        painter.buildPath(300, 400, painter.mode, painter.outline, false)
        painter.width = 300
        painter.height = 400
        painter.tileBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        painter.createShader()
        // Around the circle of radius 60 at (200, 200), clear of the border's tiles
        val out = painter.outputBitmap
        // The 130 to 260 square contains the circle, which spans 140 to 260 on each axis.
        val tiled = (130 until 260).sumOf { x -> (130 until 260).count { y -> out.getPixel(x, y) == Color.RED } }
        assertTrue(tiled > 0)
    }
}
