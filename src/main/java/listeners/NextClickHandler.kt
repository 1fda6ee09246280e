package listeners

import android.view.View
import androidx.core.view.isVisible
import bindings.ActivityNewHomeBinding
import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.speakerlouder90.R

/**
 * The Next button of the home screen's first-run guide. Each click moves on one step: the intro
 * animation, then a bubble over each tab (equaliser, music, cleaner, edge lighting) with its text;
 * the click after the last bubble closes the guide and stores that the guide was seen.
 */
class NextClickHandler(
    private val activity: NewHomeActivity,
    private val binding: ActivityNewHomeBinding
) : View.OnClickListener {

    // The step now shown: 0 the intro, 1 to 4 the tab bubbles
    private var step = 0

    override fun onClick(v: View) {
        step++
        val bubbles = listOf(binding.clBubbleGuide, binding.clBubbleGuideTwo, binding.clBubbleGuideThree, binding.clBubbleGuideFour)
        if (step > bubbles.size) {
            binding.clUserGuide.isVisible = false
            activity.preferencesStore.putBoolean("is_first_install", false)
            return
        }
        binding.clAnimHolder.isVisible = false
        bubbles.forEachIndexed { index, bubble -> bubble.isVisible = index == step - 1 }
        binding.tvText.setText(
            when (step) {
                1 -> R.string.home_guide_eq
                2 -> R.string.home_guide_music
                3 -> R.string.home_guide_cleaner
                else -> R.string.home_guide_edge
            }
        )
        if (step == bubbles.size) binding.btnNext.setText(R.string.home_done)
    }
}
