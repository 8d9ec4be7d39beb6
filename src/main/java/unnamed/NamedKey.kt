/*
 * An exception type that carries only the reason message passed to BaseException.
 */
package unnamed

class NamedKey(reason: String) : BaseException(reason)
