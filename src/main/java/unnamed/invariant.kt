package unnamed

/**
 * Reports a broken expectation without failing the caller: it is logged as an error (with the
 * stack where it was found), and the caller goes on.
 */
fun invariant(message: String) {
    ErrorLogger.e(IllegalStateException(message))
}
