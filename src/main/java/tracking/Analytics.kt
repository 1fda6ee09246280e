package tracking

// Hands on to the app's logger (logging.Logger)
object Analytics {
    fun log(message: String) = logging.Logger.log(message)
}
