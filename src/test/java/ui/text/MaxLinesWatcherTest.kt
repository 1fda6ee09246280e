/*
 * Checks that MaxLinesWatcher, added as a text listener, keeps a LineClampTextView's
 * displayedLines at the text's line count capped by maxLines. With the LINE_SIZED height, it asks
 * for a new layout only when that count changes, and the view then measures to that many lines
 * plus its compound padding.
 */
package ui.text

import android.view.View.MeasureSpec
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MaxLinesWatcherTest {
    private val view = LineClampTextView(RuntimeEnvironment.getApplication())

    /**
     * Measures at an exact 500 px width with unbounded height, then lays out at the measured size,
     * so the line counts come from a real layout.
     */
    private fun layOut() {
        view.measure(
            MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    @Test
    fun shownLinesFollowTheTextUpToMaxLines() {
        view.maxLines = 5
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.addTextChangedListener(MaxLinesWatcher(view))
        layOut()

        // Seven lines against a cap of 5 show 5; the two-line text then shows 2.
        view.text = "1\n2\n3\n4\n5\n6\n7"
        assertEquals(5, view.displayedLines)
        view.text = "1\n2"
        assertEquals(2, view.displayedLines)
    }

    @Test
    fun lineSizedViewAsksForLayoutOnlyWhenTheCountChanges() {
        view.maxLines = 5
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LineClampTextView.LINE_SIZED)
        view.addTextChangedListener(MaxLinesWatcher(view))
        // The text is set before the first layout so that the layout clears any pending request,
        // and the next check starts with none.
        view.text = "a"
        layOut()
        assertFalse(view.isLayoutRequested)

        // The text is still one line, so the count stays 1 and no layout is asked for.
        view.text = "b"
        assertFalse(view.isLayoutRequested)

        view.text = "a\nb\nc"
        assertEquals(3, view.displayedLines)
        assertTrue(view.isLayoutRequested)
        layOut()
        // Three lines measure to three line heights plus the top and bottom compound padding; for
        // example, a lineHeight of 20 with no padding gives 60.
        assertEquals(3 * view.lineHeight + view.compoundPaddingTop + view.compoundPaddingBottom, view.measuredHeight)
    }
}
