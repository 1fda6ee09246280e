package app.ui.actions

import android.content.DialogInterface

// The colour picker's Cancel: closes the dialog and keeps the colours as they were.
class CancelButtonListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
