package app.fragments

// Logs a click handled for the given screen, through the app's logger (logging.Logger)
object ClickLogger {
    fun log(owner: Any, message: String) = logging.Logger.log(owner, message)
}
