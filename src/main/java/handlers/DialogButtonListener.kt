package handlers

import android.view.View
import evbetra.app.reloudly.fragments.EqFragmentNew
import ui.binding.DialogAddCustomSoundBinding

/**
 * The save button of the equaliser's save-preset dialog (ClickHandler 10; [kind] 1): hands the
 * typed name, trimmed, to [onSave] together with the fragment, which checks and stores the preset.
 */
class DialogButtonListener(
    val kind: Int,
    val binding: DialogAddCustomSoundBinding,
    val fragment: EqFragmentNew,
    val onSave: (EqFragmentNew, String) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        val name = binding.edtPresetName.text.toString().trim()
        onSave(fragment, name)
    }
}
