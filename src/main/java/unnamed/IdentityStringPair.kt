/*
 * Holds two strings together; as a plain class, not a data class, two instances are equal only
 * when they are the same object.
 */
package unnamed

class IdentityStringPair(val first: String, val second: String)
