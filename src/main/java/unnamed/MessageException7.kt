/*
 * Exception that carries only a message and passes it to the base exception.
 */
package unnamed

class MessageException7(message: String) : BaseException(message)
