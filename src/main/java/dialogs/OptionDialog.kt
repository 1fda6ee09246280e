package dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.core.app.DialogCompat
import evbetra.app.speakerlouder90.R

/**
 * Offers the two permissions the floating widget needs: choosing one closes the dialog and hands
 * its number to [onOption] (1 overlay, 2 usage access).
 */
class OptionDialog(
    private val onOption: (Int) -> Unit,
    cancelable: Boolean,
    activity: Activity
) : Dialog(activity) {

    init {
        setCancelable(cancelable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_option)
        DialogCompat.requireViewById(this, R.id.btn_option_overlay).setOnClickListener { choose(1) }
        DialogCompat.requireViewById(this, R.id.btn_option_usage).setOnClickListener { choose(2) }
        DialogCompat.requireViewById(this, R.id.btn_option_close).setOnClickListener { dismiss() }
    }

    private fun choose(option: Int) {
        dismiss()
        onOption(option)
    }
}
