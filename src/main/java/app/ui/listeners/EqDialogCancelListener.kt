package app.ui.listeners

import android.view.View
import evbetra.app.reloudly.fragments.EqFragmentNew

/**
 * The cancel button of the equaliser's preset-name dialog (save or rename): a click closes the
 * dialog of [target], an EqFragmentNew. [kind] is what callers pass (8) and is not read.
 */
class EqDialogCancelListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        (target as EqFragmentNew).dialog?.dismiss()
    }
}
