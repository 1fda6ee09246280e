package helpers

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * Lets a floating window be dragged: a touch that moves past the touch slop reports each new
 * window position (the start position given by [position] plus the finger's travel) to [onMove]
 * and, on release, calls [onDrop]; a touch that does not move is a click on the view.
 */
@SuppressLint("ClickableViewAccessibility")
class DragHandler(
    context: Context,
    private val view: View,
    private val position: () -> Point,
    private val onMove: (Int, Int) -> Unit,
    private val onDrop: () -> Unit
) : View.OnTouchListener {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startPosition = Point()
    private var startRawX = 0f
    private var startRawY = 0f
    private var dragging = false

    init {
        view.setOnTouchListener(this)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startPosition = position()
                startRawX = event.rawX
                startRawY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - startRawX
                val dy = event.rawY - startRawY
                if (!dragging && dx * dx + dy * dy > touchSlop * touchSlop) dragging = true
                if (dragging) onMove(startPosition.x + dx.toInt(), startPosition.y + dy.toInt())
            }
            MotionEvent.ACTION_UP -> {
                if (dragging) onDrop() else view.performClick()
                dragging = false
            }
            MotionEvent.ACTION_CANCEL -> {
                if (dragging) onDrop()
                dragging = false
            }
        }
        return true
    }
}
