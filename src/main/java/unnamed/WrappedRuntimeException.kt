/*
 * Unchecked exception that wraps a cause, optionally with a message; either may be null.
 */
package unnamed

class WrappedRuntimeException : RuntimeException {
    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(cause: Throwable?) : super(cause)
}
