package vg

// Hands on to the app's logger (logging.Logger)
object Logger {
    fun logEvent(name: String) = logging.Logger.event(name)
}
