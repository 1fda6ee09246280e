package dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import databinding.DialogAccessBinding

/**
 * Asks for notification access. Allow reports STATE_ALLOW to onStateChanged (the caller opens the
 * listener settings), Cancel reports STATE_CANCEL; both close the dialog. originHelp adds the line
 * that explains what the access is for.
 */
class AccessDialog(
    val onStateChanged: (Int) -> Unit,
    val originHelp: Boolean,
    context: Context
) : Dialog(context) {

    val binding: DialogAccessBinding = DialogAccessBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.txtHelp.visibility = if (originHelp) View.VISIBLE else View.GONE
        binding.btnAllow.setOnClickListener {
            dismiss()
            onStateChanged(STATE_ALLOW)
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
            onStateChanged(STATE_CANCEL)
        }
    }

    companion object {
        const val STATE_CANCEL = 2
        const val STATE_ALLOW = 3
    }
}
