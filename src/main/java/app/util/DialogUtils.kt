/*
 * Small view helpers: dp-to-pixel conversions that log their result, a millisecond duration
 * formatter, and one shared custom dialog. showCustomDialog keeps at most one dialog in the dialog
 * field. It dismisses the previous dialog before inflating, showing, dimming and blurring a new
 * one, so only the latest call's dialog stays open through this object.
 */
package app.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import ui.binding.OverlayPermissionBinding
import logging.Analytics

object DialogUtils {
    // Create and store the instance of the custom dialog
    var dialog: AlertDialog? = null

    /**
     * toInt truncates toward zero; for example, 1.5 dp at density 2.75 gives 4.125, which becomes
     * 4 pixels.
     */
    fun dpToPixel(context: Context, dp: Float): Int {
        val pixel = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        ).toInt()
        Analytics.log("dpToPixel : dp = $dp : pixel = $pixel")
        return pixel
    }

    fun dpToPixelInt(context: Context, dp: Int): Int {
        val pixel = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
        Analytics.log("dpToPixel : dp = $dp : pixel = $pixel")
        return pixel
    }

    /**
     * The timestamp is in milliseconds. For example, 3,725,000 gives 1 h, 2 min and 5 s, so
     * "1:2:05", and 65,000 gives "1:05". Only seconds are zero-padded, and hours appear only when
     * above zero.
     */
    fun formatDuration(timestamp: Long): String {
        val durationHours: Long = timestamp / (1000 * 60 * 60)
        val durationMinutes: Long = timestamp % (1000 * 60 * 60) / (1000 * 60)
        val durationSeconds: Long = timestamp % (1000 * 60 * 60) % (1000 * 60) / 1000
        val durationString = (if (durationHours > 0) "$durationHours:" else "") +
                "$durationMinutes:" +
                ("${if (durationSeconds < 10) "0" else ""}$durationSeconds")
        return durationString
    }

    fun showCustomDialog(
        activity: FragmentActivity,
        title: String?,
        message: String?,
        positiveCallback: () -> Unit,
        negativeCallback: () -> Unit,
    ) {
        // Dismiss any previously shown dialog
        dialog?.dismiss()
        // Create the dialog
        val binding = OverlayPermissionBinding.inflate(activity.layoutInflater)

        binding.titleText.text = title
        binding.contentLayout.messageText.text = message

        val negativeButton = binding.negativeButton
        // Neither button dismisses the dialog, and setCancelable(false) blocks back-press
        // dismissal. Closing it is therefore left to the callbacks or to the next showCustomDialog
        // call.
        negativeButton.setOnClickListener {
            negativeCallback()
        }

        val positiveButton = binding.positiveButton
        positiveButton.setOnClickListener {
            positiveCallback()
        }

        dialog = AlertDialog.Builder(activity).apply { setCancelable(false) }
            .setView(binding.root).create()

        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Show the dialog
        dialog?.show()
        // Dim the background
        val layoutParams = dialog?.window?.attributes
        // The window attributes are read after show, given a dim amount of 0.8 and written back so
        // the change takes effect.
        layoutParams?.let {
            it.dimAmount = 0.8f
            dialog?.window?.attributes = it
        }

        // Blur what is behind the dialog
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
    }

}
