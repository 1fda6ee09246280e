/*
 * Checks that ShadowPainter's three gradient colours keep their own alpha (0x44, 0x14, 0) and take
 * their RGB from the colour passed to updateColors, and that the edge paint follows the start
 * colour.
 */
package shadow

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShadowPainterTest {

    @Test
    fun coloursFollowTheShadowColour() {
        val painter = ShadowPainter()
        assertEquals(0x44000000, painter.startColor)
        assertEquals(0x14000000, painter.midColor)
        assertEquals(0, painter.endColor)
        assertEquals(0, painter.clearPaint.color)

        // Every colour keeps the RGB 0x123456 and differs only in its alpha byte; the start
        // colour, for example, becomes 0x44123456.
        painter.updateColors(Color.rgb(0x12, 0x34, 0x56))
        assertEquals(0x44123456, painter.startColor)
        assertEquals(0x14123456, painter.midColor)
        assertEquals(0x00123456, painter.endColor)
        assertEquals(0x44123456, painter.edgePaint.color)
    }
}
