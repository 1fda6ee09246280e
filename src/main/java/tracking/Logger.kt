package tracking

// Hands on to the app's logger (logging.Logger)
object Logger {
    fun event(name: String) = logging.Logger.event(name)
}
