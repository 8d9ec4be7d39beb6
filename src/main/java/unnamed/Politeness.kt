/*
 * Wraps an Int code, and toString names 0 and 1, while any other value prints as Unknown.
 */
package unnamed

@JvmInline
value class Politeness(
    val value: Int
) {
    override fun toString(): String = when (value) {
        0 -> "Polite"
        1 -> "Assertive"
        else -> "Unknown"
    }
}
