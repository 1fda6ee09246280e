package com.example.lightningedge.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import app.loop.LoopPathPainter
import com.example.lightningedge.model.ThemeModel

/**
 * The edge light: a border along the screen edge, stroked with a sweep gradient of the theme's
 * colours that turns at the theme's speed. The path (corners, notch, punch hole, infinity cut)
 * is built by [drawer].
 */
class EdgeBorderLightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    val drawer = LoopPathPainter(context)

    var themeModel: ThemeModel? = null
        private set

    // Drawn only when the theme asks for a background.
    private var backgroundColor: Int? = null
    private var rotationStep = 0f
    private val gradientMatrix = Matrix()

    // Told each time a theme is shown, e.g. by an editor that lists the colours.
    var onThemeShown: ((ThemeModel) -> Unit)? = null

    fun showTheme(model: ThemeModel) {
        themeModel = model
        rebuild()
        invalidate()
        onThemeShown?.invoke(model)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rebuild()
    }

    private fun rebuild() {
        val model = themeModel ?: return
        if (width <= 0 || height <= 0) return

        drawer.width = width
        drawer.height = height

        // The line sits fully on screen: half its width is kept from each edge.
        val lineWidth = model.size.toFloat()
        drawer.lineWidth = lineWidth
        drawer.paint.strokeWidth = lineWidth
        drawer.padding = lineWidth / 2f
        drawer.inset = model.cornerTop
        drawer.depth = model.cornerBottom

        // Notch: the top and bottom widths are full widths, centred on the screen.
        val topHalf = (model.notchTop ?: (width / 2)) / 2
        val bottomHalf = minOf((model.notchBottom ?: (width / 2 - 200)) / 2, topHalf).coerceAtLeast(0)
        val radiusTop = model.notchRadiusTop.coerceIn(0, topHalf)
        val radiusBottom = model.notchRadiusBottomProgress.coerceIn(0, bottomHalf)
        drawer.tailWidth = radiusTop
        drawer.startOffset = topHalf - radiusTop
        drawer.controlSpan = bottomHalf
        drawer.segmentWidth = bottomHalf - radiusBottom
        drawer.curveWidth = (drawer.startOffset + bottomHalf) / 2
        drawer.waveHeight = model.notchHeight

        // Punch hole: a circle of radius holeRadiusX, or a rounded rectangle.
        drawer.centerX = model.holeX ?: (width / 2)
        drawer.centerY = model.holeY
        drawer.gap = model.holeRadiusX
        drawer.strokeWidth = model.holeRadiusY
        drawer.cornerRadii.fill(model.holeCorner.toFloat())

        // Infinity cut of the top edge.
        drawer.loopSize = model.infilityWidth
        drawer.loopHeight = model.infilityHeight
        drawer.loopWidth = model.infilityRadiusTop
        drawer.base = model.infilityRadiusBottom

        drawer.buildPath(
            width,
            height,
            model.holeShape ?: "No",
            model.infilityShape ?: "No",
            model.notchCheck
        )

        // Fewer than two readable colours keep the painter's rainbow.
        val colors = model.colorList?.colorArray?.mapNotNull { parseColor(it) }.orEmpty()
        if (colors.size >= 2) {
            // The first colour closes the loop, so the sweep has no seam.
            drawer.gradientColors = (colors + colors.first()).toIntArray()
        }
        drawer.sweepGradient = SweepGradient(width / 2f, height / 2f, drawer.gradientColors, null)
        drawer.paint.shader = drawer.sweepGradient

        backgroundColor = if (model.checkBackground == 1) model.colorBg?.let { parseColor(it) } else null
        // At speed 10 the colours turn 1 degree a frame.
        rotationStep = model.speed / 10f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val model = themeModel ?: return
        val shader = drawer.sweepGradient ?: return
        if (!model.edgeEnabled) return
        backgroundColor?.let { canvas.drawColor(it) }

        gradientMatrix.setRotate(drawer.phase, width / 2f, height / 2f)
        shader.setLocalMatrix(gradientMatrix)
        canvas.drawPath(drawer.path, drawer.paint)

        if (rotationStep != 0f) {
            drawer.phase = (drawer.phase + rotationStep) % 360f
            postInvalidateOnAnimation()
        }
    }

    companion object {
        // Accepts "#RRGGBB", "#AARRGGBB" and the same without '#', as ArgbHexFormatter writes them.
        fun parseColor(value: String): Int? = try {
            Color.parseColor(if (value.startsWith("#")) value else "#$value")
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}

// The service marks a landscape display; the painter then lays notch and hole along the side.
var LoopPathPainter.isLandscape: Boolean
    get() = mirrored
    set(value) {
        mirrored = value
    }
