package unnamed

/**
 * Not a data class, so equals and hashCode are by identity.
 */
class StringPair2(val first: String, val second: String)
