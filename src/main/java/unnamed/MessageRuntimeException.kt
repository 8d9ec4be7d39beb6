/*
 * Unchecked exception that carries only a message string.
 */
package unnamed

class MessageRuntimeException(message: String):
    RuntimeException(message)
