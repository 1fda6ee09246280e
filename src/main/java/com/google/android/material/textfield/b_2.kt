package com.google.android.material.textfield

import android.view.View
import evbetra.app.reloudly.fragments.EqFragmentNew

/**
 * A click listener that acts on [target] by [kind], as ClickHandler does: 8 is the cancel button
 * of the equaliser's save-preset dialog, which closes that dialog.
 */
class b_2(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        (target as EqFragmentNew).dialog?.dismiss()
    }
}
