package logging

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log

/**
 * The app's one logger: every other Logger/Analytics class hands its calls on to this one, which
 * writes them to the platform log (android.util.Log).
 */
object Logger {
    var tag: String = "SpeakerLouder"
        private set

    /**
     * False in a release build: then only events and warnings are written, not debug lines.
     */
    var verbose: Boolean = true
        private set

    // Named after the application and told whether the build is debuggable
    fun setup(context: Context) {
        val info = context.applicationInfo
        tag = context.packageManager.getApplicationLabel(info).toString().replace(" ", "")
        verbose = (info.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        Log.i(tag, "logger set up for ${context.packageName}")
    }

    // A debug line
    fun log(message: String) {
        if (verbose) Log.d(tag, message)
    }

    /**
     * Called just before a system settings screen opens: coming back from it is no new app start,
     * so the premium helper is told to skip its offer on the next return.
     */
    fun log() {
        event("before_opening_settings")
        com.zipoapps.premiumhelper.d_2.a()
    }

    // A debug line tagged with the class of the object it comes from
    fun log(owner: Any, message: String) {
        log("${owner.javaClass.simpleName} : $message")
    }

    fun debug(message: String) = log(message)

    // An analytics event
    fun event(name: String) {
        Log.i(tag, "event : $name")
    }

    // A screen shown to the user
    fun screen(name: String) {
        Log.i(tag, "screen : $name")
    }

    fun warn(message: String, error: Throwable? = null) {
        Log.w(tag, message, error)
    }
}
