package app.listeners

import android.view.View
import evbetra.app.reloudly.fragments.AudioPlayerFragmentNew
import ui.binding.CardEditTextBinding

/**
 * A click listener over two objects; kind picks what a click does with them. Kind 2, the only
 * one used: the save button of the create-playlist dialog (first is the dialog's
 * CardEditTextBinding, second the AudioPlayerFragmentNew that opened it) saves a playlist under
 * the typed name.
 */
class PairClickHandler(val kind: Int, val first: Any, val second: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> {
                val binding = first as CardEditTextBinding
                val fragment = second as AudioPlayerFragmentNew
                fragment.createPlaylist(binding.inputField.text?.toString() ?: "")
            }
        }
    }
}
