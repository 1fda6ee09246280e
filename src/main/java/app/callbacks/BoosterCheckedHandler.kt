package app.callbacks

import android.widget.CompoundButton
import app.fragments.BoosterFragment

/**
 * The booster radio buttons of the older booster screen (kind 1): a tap stores the boost its tag
 * holds (a percent, capped at 100) and starts SoundService, then the screen is redrawn.
 */
class BoosterCheckedHandler(val fragment: BoosterFragment, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // isPressed skips changes made from code (updateViews checks buttons itself)
        if (!compoundButton.isPressed || !isChecked) return
        val percent = compoundButton.tag.toString().toInt().coerceAtMost(100)
        fragment.volumeLevels.setBoost(percent)
        fragment.boostSeekBarListener.onStartTrackingTouch()
        fragment.setCheckedButton(compoundButton.id)
        fragment.updateViews()
        fragment.setCheckedButton(-1)
    }
}
