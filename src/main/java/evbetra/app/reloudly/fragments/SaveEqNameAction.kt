package evbetra.app.reloudly.fragments

import android.widget.Toast
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.models.CustomSound
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Saves the equaliser's bands as a new preset under the name typed in the save dialog (see
 * ClickHandler 10): refused with a toast when the name is empty or a preset has it; otherwise
 * stored, made the chosen preset, and confirmed with a toast.
 */
class SaveEqNameAction(private val sounds: ArrayList<CustomSound>) : (EqFragmentNew, String) -> Unit {
    override fun invoke(fragment: EqFragmentNew, name: String) {
        if (name.isEmpty()) {
            Toast.makeText(fragment.requireActivity(), R.string.home_preset_name_empty, Toast.LENGTH_SHORT).show()
            return
        }
        if (sounds.any { it.name == name }) {
            CoroutineScope(Dispatchers.IO).launch { fragment.eqSavePresetCoroutine(name) }
            return
        }
        val eq = fragment.equalizer
        sounds.add(CustomSound(name, eq.getBandLevel(0), eq.getBandLevel(1), eq.getBandLevel(2), eq.getBandLevel(3), eq.getBandLevel(4)))
        fragment.preferencesStore.saveCustomSounds(sounds)
        fragment.preferencesStore.putInt("selected_eq_", sounds.size - 1)
        fragment.dialog?.dismiss()
        fragment.loadEqPresets()
        CoroutineScope(Dispatchers.IO).launch { fragment.eqSaveSuccessCoroutine(name) }
    }
}
