/*
 * Wraps an input code; toString maps 1 to Touch, 2 to Keyboard and anything else to Error.
 */
package unnamed

@JvmInline
value class InputSource(val value: Int) {
    override fun toString(): String {
        return when (value) {
            1 -> "Touch"
            2 -> "Keyboard"
            else -> "Error"
        }
    }
}
