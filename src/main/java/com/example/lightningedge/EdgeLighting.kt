package com.example.lightningedge

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.example.lightningedge.model.ThemeModel
import com.example.lightningedge.service.EdgeService
import com.example.lightningedge.views.EdgeBorderLightView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import common.ThemeStore

/**
 * The commands EdgeService understands; each is sent as the intent's action, by name.
 */
enum class EdgeAction {
    START_EDGE_LIGHT,
    STOP_EDGE_LIGHT,
    CHANGE_EDGE_LIGHT,
    UPDATE_THEME,
    STOP_SERVICE
}

/**
 * Sends themes to EdgeService and redraws edge previews. The theme travels under
 * "selectedTheme", the key EdgeService reads.
 */
object ColorViewUpdater {

    // A press shows one step at once; held longer, it repeats every REPEAT_MS.
    const val FIRST_REPEAT_MS = 300L
    const val REPEAT_MS = 50L

    fun start(context: Context, theme: ThemeModel) {
        sendAction(context, theme, EdgeAction.START_EDGE_LIGHT)
    }

    fun stop(context: Context) {
        sendAction(context, null, EdgeAction.STOP_EDGE_LIGHT)
    }

    /**
     * EdgeService goes to the foreground in onCreate, so it is started as a foreground service.
     * A restyle (UPDATE_THEME, CHANGE_EDGE_LIGHT) is sent only while edge lighting is on: with
     * it off there is no overlay to restyle, and the service is not started for one.
     */
    fun sendAction(context: Context, model: ThemeModel?, action: EdgeAction) {
        val restyle = action == EdgeAction.UPDATE_THEME || action == EdgeAction.CHANGE_EDGE_LIGHT
        if (restyle && !ThemeStore(context).isEnabled()) return
        val intent = Intent(context, EdgeService::class.java)
        intent.action = action.name
        if (model != null) {
            intent.putExtra("selectedTheme", model)
        }
        ContextCompat.startForegroundService(context, intent)
    }

    // Redraws a preview from the theme.
    fun update(view: EdgeBorderLightView, model: ThemeModel) {
        view.applyTheme(model)
    }

    /**
     * onStep runs when the view is pressed and again while it stays pressed; onRelease runs when
     * the press ends.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setOnPressListener(view: View, onStep: () -> Unit, onRelease: () -> Unit) {
        var repeatJob: Job? = null
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    repeatJob?.cancel()
                    onStep()
                    repeatJob = CoroutineScope(Dispatchers.Main).launch {
                        delay(FIRST_REPEAT_MS)
                        while (isActive) {
                            onStep()
                            delay(REPEAT_MS)
                        }
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    repeatJob?.cancel()
                    repeatJob = null
                    onRelease()
                    if (event.actionMasked == MotionEvent.ACTION_UP) v.performClick()
                }
            }
            true
        }
    }
}

fun EdgeBorderLightView.applyTheme(model: ThemeModel) {
    showTheme(model)
}

// The full size of the display, system bars included.
fun WindowManager.getDisplaySize(): Point {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val bounds = currentWindowMetrics.bounds
        Point(bounds.width(), bounds.height())
    } else {
        val point = Point()
        @Suppress("DEPRECATION")
        defaultDisplay.getRealSize(point)
        point
    }
}

// The theme an intent carries under "selectedTheme", or null.
fun Intent.themeExtra(): ThemeModel? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra("selectedTheme", ThemeModel::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra("selectedTheme")
    }

/**
 * Makes the theme the selected one and, while edge lighting is on, restyles the overlay with it.
 */
fun Context.updateEdgeView(model: ThemeModel) {
    ThemeStore(this).save(model)
    ColorViewUpdater.sendAction(this, model, EdgeAction.CHANGE_EDGE_LIGHT)
}
