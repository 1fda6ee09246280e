package d0

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * The notification builder EdgeService uses, under the short names it calls: d sets the title,
 * w takes the small icon (w.icon), n shows the time, o shows it as a chronometer, e sets or
 * clears a Notification flag, b builds.
 */
class q_2(context: Context, channelId: String?) : NotificationCompat.Builder(context, channelId ?: "") {

    val w = Notification()

    var n = false

    var o = false

    private var setFlags = 0
    private var clearedFlags = 0

    fun d(title: CharSequence?): q_2 {
        setContentTitle(title)
        return this
    }

    fun e(flag: Int, on: Boolean) {
        if (on) {
            setFlags = setFlags or flag
            clearedFlags = clearedFlags and flag.inv()
        } else {
            clearedFlags = clearedFlags or flag
            setFlags = setFlags and flag.inv()
        }
    }

    fun b(): Notification {
        setSmallIcon(w.icon)
        setShowWhen(n)
        setUsesChronometer(o)
        val notification = build()
        notification.flags = (notification.flags or setFlags) and clearedFlags.inv()
        return notification
    }
}
