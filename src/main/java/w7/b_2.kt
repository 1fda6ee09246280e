package w7

import android.content.Context
import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Material's alert-dialog builder under the name its callers use: i sets the positive button
 * and g the negative one.
 */
class b_2(context: Context) : MaterialAlertDialogBuilder(context) {

    fun i(text: CharSequence?, listener: DialogInterface.OnClickListener?): b_2 =
        apply { setPositiveButton(text, listener) }

    fun g(text: CharSequence?, listener: DialogInterface.OnClickListener?): b_2 =
        apply { setNegativeButton(text, listener) }
}
