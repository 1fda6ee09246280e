package analytics

// Hands on to the app's logger (logging.Logger)
object Analytics {
    fun log(message: String) = logging.Logger.log(message)

    fun logEvent(name: String) = logging.Logger.event(name)
}
