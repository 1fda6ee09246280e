/*
 * Switches a nested navigation host between an equalizer screen and a boost screen using two
 * styled buttons. onCreateView binds the layout by hand and wires both buttons to applyMode.
 * onResume reapplies basic mode each time the fragment resumes. applyMode restyles the buttons,
 * then uses the navigated field and the shared "is_fragment_navigated" preference to decide
 * whether to swap the host's destination between eqFragmentNew2 and boostFragmentNew2. binding
 * must be set before applyMode runs.
 */
package evbetra.app.reloudly.fragments

import android.graphics.RadialGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.Navigation
import app.fragments.ScreenEvents
import com.google.android.material.button.MaterialButton
import databinding.FragmentEqHolderBinding
import extensions.onSafeClick
import evbetra.app.speakerlouder90.R

class EqHolderFragment : ScreenEvents() {
    /**
     * Set only when every required view is found in onCreateView; applyMode uses it unchecked, so
     * onResume tests isInitialized first.
     */
    lateinit var binding: FragmentEqHolderBinding

    enum class Mode { BASIC, ADVANCE }

    /**
     * True after basic mode is applied and false after advanced mode swaps back, so each direction
     * of the swap runs once per mode change.
     */
    var navigated = false

    override fun onCreateView(
        inf: LayoutInflater,
        cont: ViewGroup?,
        saved: Bundle?
    ): View {
        val view = inf.inflate(R.layout.fragment_eq_holder, cont, false)
        // Id of the view whose lookup failed, reported in the exception below
        var missingId = R.id.btn_advance_eq
        // Required children are checked in order, and missingId moves forward just before each
        // next lookup, so the first absent view is the one named; any miss falls through to the
        // throw.
        val btnAdvanceEq = ViewBindings.findChildViewById(view, R.id.btn_advance_eq) as MaterialButton?
        if (btnAdvanceEq != null) {
            missingId = R.id.btn_basic_eq
            val btnBasicEq = ViewBindings.findChildViewById(view, R.id.btn_basic_eq) as MaterialButton?
            if (btnBasicEq != null) {
                missingId = R.id.cl_btn_container
                // The button container only has to exist; it is not handed to the binding.
                if ((ViewBindings.findChildViewById(view, R.id.cl_btn_container) as ConstraintLayout?) != null) {
                    missingId = R.id.fl_ad_mob_banner
                    val flAdMobBanner = ViewBindings.findChildViewById(view, R.id.fl_ad_mob_banner) as FrameLayout?
                    if (flAdMobBanner != null) {
                        // The inflated root must be a ScrollView or this cast throws
                        // ClassCastException; the same view fills both the root and a second
                        // binding argument.
                        val scrollView = view as ScrollView
                        if ((ViewBindings.findChildViewById(view, R.id.switch_host_fragment) as FragmentContainerView?) != null) {
                            binding = FragmentEqHolderBinding(
                                scrollView, btnAdvanceEq, btnBasicEq, flAdMobBanner, scrollView
                            )
                            scrollView.isNestedScrollingEnabled = true
                            // Taps always ask for navigation, but applyMode still skips it
                            // depending on navigated.
                            binding.btnBasicEq.onSafeClick { applyMode(Mode.BASIC, true) }
                            binding.btnAdvanceEq.onSafeClick { applyMode(Mode.ADVANCE, true) }
                            return binding.root
                        }
                        // Reached only when the host container is missing, so the report names it
                        // instead of the banner.
                        missingId = R.id.switch_host_fragment
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        if (!::binding.isInitialized) return
        val isNavigatingAfterTabSwitch =
            Prefs.getBoolean("is_fragment_navigated", false)
        // Example: with the flag false, navigate is true, and on a first resume with navigated
        // false the host pops eqFragmentNew2 and opens boostFragmentNew2. With the flag true only
        // the styling changes, though navigated still becomes true.
        applyMode(Mode.BASIC, navigate = !isNavigatingAfterTabSwitch)
    }

    fun applyMode(mode: Mode, navigate: Boolean) {
        when (mode) {
            Mode.BASIC -> {
                // Both gradients use centre (120, 40) and radius 90 in the button's pixels; only
                // the outer colour differs between selected and unselected, and CLAMP extends it
                // past the radius.
                val selected = RadialGradient(
                    120f, 40f, 90f,
                    intArrayOf(
                        ContextCompat.getColor(requireContext(), R.color.white),
                        ContextCompat.getColor(requireContext(), R.color.sky_blue)
                    ),
                    floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
                )
                val unselected = RadialGradient(
                    120f, 40f, 90f,
                    intArrayOf(
                        ContextCompat.getColor(requireContext(), R.color.white),
                        ContextCompat.getColor(requireContext(), R.color.purple_new)
                    ),
                    floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
                )

                // A shader on the text paint overrides its colour, so the label itself is drawn
                // with the gradient.
                binding.btnBasicEq.paint.shader = selected
                binding.btnAdvanceEq.paint.shader = unselected

                binding.btnBasicEq.alpha = 1f
                binding.btnAdvanceEq.alpha = 0.5f

                binding.btnBasicEq.setBackgroundResource(R.drawable.bg_eq_basic_selected)
                binding.btnAdvanceEq.setBackgroundResource(R.drawable.bg_eq_advance_unselected)

                if (!navigated && navigate) {
                    // popBackStack with inclusive true removes eqFragmentNew2 itself before
                    // boostFragmentNew2 is opened.
                    Navigation.findNavController(
                        requireActivity(), R.id.switch_host_fragment
                    ).popBackStack(R.id.eqFragmentNew2, true)
                    Navigation.findNavController(
                        requireActivity(), R.id.switch_host_fragment
                    ).navigate(R.id.boostFragmentNew2)
                }
                // Set even when navigation was skipped, so a repeated basic tap leaves the back
                // stack alone and the next advanced tap swaps back.
                navigated = true
            }

            Mode.ADVANCE -> {
                val selected = RadialGradient(
                    120f, 40f, 90f,
                    intArrayOf(
                        ContextCompat.getColor(requireContext(), R.color.white),
                        ContextCompat.getColor(requireContext(), R.color.purple_new)
                    ),
                    floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
                )
                val unselected = RadialGradient(
                    120f, 40f, 90f,
                    intArrayOf(
                        ContextCompat.getColor(requireContext(), R.color.white),
                        ContextCompat.getColor(requireContext(), R.color.sky_blue)
                    ),
                    floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
                )

                binding.btnAdvanceEq.paint.shader = selected
                binding.btnBasicEq.paint.shader = unselected

                binding.btnBasicEq.alpha = 0.5f
                binding.btnAdvanceEq.alpha = 1f

                binding.btnBasicEq.setBackgroundResource(R.drawable.bg_eq_basic_unselected)
                binding.btnAdvanceEq.setBackgroundResource(R.drawable.bg_eq_advance_selected)

                if (navigated) {
                    // Clears the shared flag so the next onResume passes navigate = true.
                    Prefs.putBoolean(
                        "is_fragment_navigated",
                        false
                    )
                    Navigation.findNavController(
                        requireActivity(), R.id.switch_host_fragment
                    ).popBackStack(R.id.boostFragmentNew2, true)
                    Navigation.findNavController(
                        requireActivity(), R.id.switch_host_fragment
                    ).navigate(R.id.eqFragmentNew2)
                    navigated = false
                }
            }
        }
    }
}
