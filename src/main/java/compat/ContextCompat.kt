package compat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.DrawableRes

/**
 * androidx.core's ContextCompat with the receiver registration of core 1.9+. The build uses core
 * 1.6 (the newest whose resources Debian's aapt 1 compiles), which lacks registerReceiver; the
 * rest hands on to androidx.core.content.ContextCompat.
 */
object ContextCompat {

    /** The flag of Context.RECEIVER_NOT_EXPORTED (Android 13): only the app's own broadcasts arrive. */
    const val RECEIVER_NOT_EXPORTED = 0x4

    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? =
        androidx.core.content.ContextCompat.getDrawable(context, id)

    /**
     * Android 13 and later take the export flag; older versions register the receiver as is
     * (the app's receivers then get broadcasts sent to its own package, as the player sends them).
     */
    fun registerReceiver(
        context: Context,
        receiver: BroadcastReceiver,
        filter: IntentFilter,
        flags: Int
    ): Intent? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, flags)
        } else {
            context.registerReceiver(receiver, filter)
        }
}
