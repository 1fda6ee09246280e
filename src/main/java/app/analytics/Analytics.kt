package app.analytics

// Hands on to the app's logger (logging.Logger)
object Analytics {
    fun track(name: String) = logging.Logger.event(name)
}
