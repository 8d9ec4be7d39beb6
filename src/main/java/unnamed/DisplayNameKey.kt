/*
 * Exception type that carries only a message, passed straight to BaseException.
 */
package unnamed

class DisplayNameKey(s: String) : BaseException(s)
