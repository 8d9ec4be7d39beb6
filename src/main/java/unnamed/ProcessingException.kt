/*
 * Unchecked exception that carries only a message and no cause.
 */
package unnamed

class ProcessingException(message: String) : RuntimeException(message)
