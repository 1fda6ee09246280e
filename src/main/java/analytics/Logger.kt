package analytics

// Hands on to the app's logger (logging.Logger)
object Logger {
    fun logEvent(name: String) = logging.Logger.event(name)

    fun logCustomEvent(name: String) = logging.Logger.event(name)
}
