package logging

// Logs a method call of the given object
fun logCall(owner: Any, method: String) = Logger.log(owner, method)
