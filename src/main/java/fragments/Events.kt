package fragments

// Logs a named event of a screen
fun event(name: String) = logging.Logger.event(name)
