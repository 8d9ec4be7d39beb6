/*
 * An open class with no members, which other types can extend.
 */
package unnamed

open class EmptyHolder
