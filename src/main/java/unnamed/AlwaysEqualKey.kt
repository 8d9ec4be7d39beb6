/*
 * Key type whose instances all equal each other and share hash code 1.
 */
package unnamed

class AlwaysEqualKey {
    override fun equals(other: Any?): Boolean = other is AlwaysEqualKey
    override fun hashCode() = 1
}
