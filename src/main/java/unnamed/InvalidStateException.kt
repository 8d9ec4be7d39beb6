/*
 * An IllegalStateException subtype built from a message alone, so handlers for
 * IllegalStateException also catch it.
 */
package unnamed

class InvalidStateException(message: String) : IllegalStateException(message)
