package logging

// Hands on to the app's logger
object Analytics {
    fun log(message: String) = Logger.log(message)
}
