/*
 * Exception whose message must be non-null and is passed to Exception.
 */
package unnamed

class ReadableException(override val message: String) : Exception(message)
