package app.logging

// Hands on to the app's logger (logging.Logger)
object Logger {
    fun d(message: String) = logging.Logger.log(message)
}
