/*
 * Exception type that only passes its message to BaseException.
 */
package unnamed

class MessageException2(
    message: String,
) : BaseException(message)
