/*
 * Exception type carrying only a message, which it passes up to BaseException.
 */
package unnamed

class MessageException5(message: String) : BaseException(message)
