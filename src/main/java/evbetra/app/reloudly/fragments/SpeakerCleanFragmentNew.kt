/*
 * Drives the cleaner tab's view around one SpeakerCleaner. The Clean button opens a confirmation
 * dialog. The cleaner's finish callback resets the buttons, then offers the next run or shows a
 * toast. onDestroyView stops the run and drops the binding. Views exist only between onCreateView
 * and onDestroyView, so the code reached from the cleaner's callback checks _binding before
 * touching them.
 */
package evbetra.app.reloudly.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.fragments.ScreenEvents
import app.listeners.ClickDispatcher
import app.ui.listeners.SpeakerCleanFirstTimeClickListener
import app.ui.listeners.SpeakerCleanSecondTimeClickListener
import cleaning.SpeakerCleaner
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import databinding.FragmentSpeakerCleanNewBinding
import evbetra.app.speakerlouder90.R

/**
 * The cleaner tab: Clean asks for confirmation and plays the cleaning tone (FIRST_TIME); when that
 * run ends, a second, longer run (SECOND_TIME) is offered. Stop ends a run at once.
 */
class SpeakerCleanFragmentNew : ScreenEvents() {

    /**
     * Null outside the view's lifetime; binding's !! throws if read then, so code that can run
     * after onDestroyView reads _binding instead.
     */
    private var _binding: FragmentSpeakerCleanNewBinding? = null
    val binding: FragmentSpeakerCleanNewBinding
        get() = _binding!!

    /**
     * Created with the fragment rather than with the view; the callback it is built with passes
     * the mode of the run that ended.
     */
    val cleaner = SpeakerCleaner { mode -> onCleanFinished(mode) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSpeakerCleanNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenView("speaker_clean_fragment")
        binding.btnClean.setOnClickListener {
            showCleanDialog(
                R.string.settings_clean_first_title, R.string.settings_clean_first_message,
                SpeakerCleanFirstTimeClickListener(this), R.string.settings_cancel
            )
        }
        binding.btnStop.setOnClickListener(ClickDispatcher(this, 8))
        // A newly created view starts out matching cleaner.isCleaning rather than assuming no run
        // is active.
        setCleaning(cleaner.isCleaning)
    }

    fun startClean(mode: SpeakerCleaner.SpeakerCleanMode) {
        // The buttons switch before the run starts, so Stop is already showing when the tone
        // begins.
        setCleaning(true)
        cleaner.start(mode)
    }

    // Shows Stop and the progress while a run plays, Clean otherwise.
    fun setCleaning(cleaning: Boolean) {
        // Returns without doing anything when there is no view, as when the finish callback
        // arrives after onDestroyView.
        val b = _binding ?: return
        b.btnClean.visibility = if (cleaning) View.GONE else View.VISIBLE
        b.btnStop.visibility = if (cleaning) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the progress's space, so the layout does not shift
        // between the two states.
        b.progressCleaning.visibility = if (cleaning) View.VISIBLE else View.INVISIBLE
        b.tvCleanStatus.setText(if (cleaning) R.string.settings_cleaning else R.string.settings_clean_hint)
    }

    private fun onCleanFinished(mode: SpeakerCleaner.SpeakerCleanMode) {
        setCleaning(false)
        // setCleaning already skips a missing view; this also skips the dialog and toast, which
        // need an attached fragment for requireContext and requireActivity.
        if (_binding == null) return
        // Only a FIRST_TIME run leads to the offer of the second run; any other mode ends with the
        // done toast.
        if (mode == SpeakerCleaner.SpeakerCleanMode.FIRST_TIME) {
            showCleanDialog(
                R.string.settings_clean_again_title, R.string.settings_clean_again_message,
                SpeakerCleanSecondTimeClickListener(this), R.string.not_now
            )
        } else {
            Toast.makeText(requireContext(), R.string.settings_clean_done, Toast.LENGTH_SHORT).show()
        }
    }

    // Asks before a run: the Clean button starts it through startListener, the other closes.
    private fun showCleanDialog(title: Int, message: Int, startListener: DialogInterface.OnClickListener, closeText: Int) {
        MaterialAlertDialogBuilder(requireActivity()).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(getString(R.string.settings_clean_start), startListener)
            // With a null listener, this button only dismisses the dialog.
            setNegativeButton(getString(closeText), null)
        }.show()
    }

    override fun onDestroyView() {
        // The tone stops when the tab is left.
        cleaner.stop()
        // Cleared after the stop, so later callbacks find no view and skip their UI work.
        _binding = null
        super.onDestroyView()
    }
}
