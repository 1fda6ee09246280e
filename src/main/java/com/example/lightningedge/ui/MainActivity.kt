package com.example.lightningedge.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.listeners.CheckedChangeDispatcher
import app.listeners.ClickDispatcher
import app.listeners.ClickHandler
import app.listeners.StartEndJob
import app.listeners.SwitchCheckListener
import app.listeners.UpDownJob
import app.listeners.ViewClickHandler
import colorpicker.ColorPickerDialogBuilder
import com.example.lightningedge.model.ColorsArrayModel
import com.example.lightningedge.model.ThemeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lighting.EdgeSettings
import listeners.ResultCallback
import com.example.lightningedge.databinding.ActivityEdgeEditorBinding
import com.example.lightningedge.ColorViewUpdater
import com.example.lightningedge.EdgeAction
import com.example.lightningedge.themeExtra

/**
 * The edge editor: the theme passed as "selectedTheme" (or the stored one) drawn on a preview.
 * Full screen, notch and punch hole are switched here, colours added through the colour picker,
 * and the hole moved with the arrows while they are held. Done stores the theme as the selected
 * one once edge lighting is on.
 */
class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityEdgeEditorBinding

    @JvmField
    var themeModel = ThemeModel()

    var holeX = 0
    var holeY = 0

    private val settings by lazy { EdgeSettings(this) }

    // The hole-moving job running while an arrow is held.
    private var moveJob: Job? = null

    fun getThemeModel(): ThemeModel = themeModel

    fun edgeSettings(): EdgeSettings = settings

    // The theme as edited so far.
    fun currentSelection(): ThemeModel = themeModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEdgeEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        themeModel = intent.themeExtra() ?: settings.store.load()
        holeX = themeModel.holeX ?: (resources.displayMetrics.widthPixels / 2)
        holeY = themeModel.holeY

        // The switches show the theme before their listeners are set.
        binding.notchSwitch.isChecked = themeModel.notchCheck
        binding.notchLayout.visibility = if (themeModel.notchCheck) View.VISIBLE else View.GONE
        binding.holeSwitch.isChecked = themeModel.holeShape == "circle"
        binding.holeLayout.visibility = if (themeModel.holeShape == "circle") View.VISIBLE else View.GONE
        binding.fullScreenSwitch.isChecked = !themeModel.notchCheck && themeModel.holeShape != "circle"

        binding.notchSwitch.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 0))
        binding.holeSwitch.setOnCheckedChangeListener(SwitchCheckListener(this, 0))
        binding.fullScreenSwitch.setOnCheckedChangeListener { _, isChecked ->
            // Full screen clears the notch and the hole.
            if (isChecked) {
                binding.notchSwitch.isChecked = false
                binding.holeSwitch.isChecked = false
            }
        }

        binding.btnAddColor.setOnClickListener(ClickDispatcher(this, 0))
        binding.btnDone.setOnClickListener(ClickHandler(this, 0))
        binding.btnBack.setOnClickListener(ViewClickHandler(this, 0))

        // Held arrows move the hole a pixel at a time: left lowers x, down raises y.
        moveWhileHeld(binding.ivLeft) { StartEndJob(true, this).run(it) }
        moveWhileHeld(binding.ivRight) { StartEndJob(false, this).run(it) }
        moveWhileHeld(binding.ivUp) { UpDownJob(false, this).run(it) }
        moveWhileHeld(binding.ivDown) { UpDownJob(true, this).run(it) }

        updateEdgeView(themeModel)
    }

    override fun onStop() {
        super.onStop()
        moveJob?.cancel()
    }

    /**
     * Redraws the preview with the theme and, while edge lighting is on, restyles the overlay.
     */
    fun updateEdgeView(model: ThemeModel) {
        ColorViewUpdater.update(binding.edge, model)
        ColorViewUpdater.sendAction(this, model, EdgeAction.CHANGE_EDGE_LIGHT)
    }

    /**
     * Opens the colour picker; the chosen colour replaces the colour at index, or with a negative
     * index goes first.
     */
    fun showColorPicker(index: Int) {
        val builder = ColorPickerDialogBuilder(this)
        builder.setDoneButton(object : ResultCallback {
            override fun onColorChosen(color: colorpicker.ArgbHexFormatter?) {
                val hex = color?.hex ?: return
                val colors = themeModel.colorList ?: ColorsArrayModel().also { themeModel.colorList = it }
                if (index >= 0 && index < colors.colorArray.size) {
                    colors.colorArray[index] = hex
                } else {
                    colors.colorArray.add(0, hex)
                }
                updateEdgeView(themeModel)
            }
        })
        builder.setCancelButton { dialog, _ -> dialog.dismiss() }
        builder.create().show()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun moveWhileHeld(view: View, job: suspend (kotlinx.coroutines.CoroutineScope) -> Unit) {
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    moveJob?.cancel()
                    moveJob = lifecycleScope.launch(Dispatchers.Default) { job(this) }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    moveJob?.cancel()
                    moveJob = null
                    if (event.actionMasked == MotionEvent.ACTION_UP) v.performClick()
                }
            }
            true
        }
    }
}
