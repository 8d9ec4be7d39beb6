/*
 * Validation exception type that carries only a message string.
 */
package unnamed

class MessageException3(message: String) : ValidationException3(message)
