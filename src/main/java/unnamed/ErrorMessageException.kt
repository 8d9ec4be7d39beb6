/*
 * Exception that only passes its message, which may be null, to BaseException.
 */
package unnamed

class ErrorMessageException(message: String?) : BaseException(message)
