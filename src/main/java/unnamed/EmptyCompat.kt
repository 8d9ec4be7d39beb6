/*
 * Open subclass of BaseCompat that adds no members of its own.
 */
package unnamed

open class EmptyCompat : BaseCompat()
