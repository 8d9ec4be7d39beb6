package unnamed

/** An unexpected state worth logging that does not stop the app. */
class NonFatalException(message: String) : Exception(message)
