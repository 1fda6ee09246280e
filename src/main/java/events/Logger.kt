package events

import android.app.Activity

// Hands on to the app's logger (logging.Logger)
object Logger {
    fun logEvent(name: String) = logging.Logger.event(name)

    // Called just before a system settings screen opens (see logging.Logger.log())
    fun beforeOpeningSettings() = logging.Logger.log()

    /**
     * Where the premium helper would show an interstitial ad after delayMs; ads show nothing
     * here (the helper is a stand-in without ads), so only the event is logged.
     */
    fun showInterstitial(activity: Activity, delayMs: Long) {
        logging.Logger.event("show_interstitial : ${activity.javaClass.simpleName} : $delayMs")
    }
}
