package utils

import android.widget.SeekBar

/**
 * Runs onChange when the user moves the bar. Progress set from code does not run it, so filling
 * the bars from a stored theme does not store it again.
 */
class SeekBarAdapter(
    val seekBar: SeekBar,
    val onChange: () -> Unit
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser && bar === seekBar) onChange()
    }

    override fun onStartTrackingTouch(bar: SeekBar?) {}

    override fun onStopTrackingTouch(bar: SeekBar?) {}
}
