/*
 * Maps the seek bar's progress of 0 to 100 directly to the value BoostConfig stores, and labels it
 * as 100 plus that value. Dragging only changes the label; nothing is written until Save.
 */
package evbetra.app.speakerlouder90.activities

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.app.DialogCompat
import com.google.android.material.textview.MaterialTextView
import evbetra.app.speakerlouder90.R

/**
 * Lets the user pick the maximum boost (BoostConfig.maxBoost, shown as 100 % to 200 %). Save
 * stores it and runs [onChanged]; Cancel leaves it as it was.
 */
class MaxBoostDialog(private val activity: Activity, private val onChanged: () -> Unit) :
    Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_max_boost)
        val seekBar = DialogCompat.requireViewById(this, R.id.seek_max_boost) as AppCompatSeekBar
        val tvValue = DialogCompat.requireViewById(this, R.id.tv_max_boost_value) as MaterialTextView
        // The range matches BoostConfig's range; for example, a stored 40 puts the thumb at 40 and
        // the label at 140.
        seekBar.max = 100
        seekBar.progress = BoostConfig.maxBoost()
        // The listener is attached after progress is set, so this first label is written by hand.
        tvValue.text = activity.getString(R.string.settings_max_boost_value, 100 + seekBar.progress)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Relabels on every change, whether from the user or not, but stores nothing.
                tvValue.text = activity.getString(R.string.settings_max_boost_value, 100 + progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        DialogCompat.requireViewById(this, R.id.btn_max_boost_save).setOnClickListener {
            // The progress is stored as it is, from 0 to 100, before onChanged runs, so a caller
            // that reads BoostConfig there sees the new value.
            BoostConfig.setMaxBoost(seekBar.progress)
            onChanged()
            dismiss()
        }
        DialogCompat.requireViewById(this, R.id.btn_max_boost_cancel).setOnClickListener { dismiss() }
    }
}
