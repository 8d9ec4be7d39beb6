/*
 * Plain Exception subclass whose only state is the message passed to Exception.
 */
package unnamed

class LookupException(message: String) : Exception(message)
