package diagnostics

// Hands on to the app's logger (logging.Logger)
object DebugLog {
    fun log(message: String) = logging.Logger.log(message)
}
