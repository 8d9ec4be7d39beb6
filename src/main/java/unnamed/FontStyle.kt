/*
 * Int wrapper whose toString names 0 and 1, and anything else "Invalid".
 */
package unnamed

@JvmInline
value class FontStyle(val a: Int) {
    override fun toString(): String = when (a) {
        0 ->
            "Normal"
        1 ->
            "Italic"
        else -> "Invalid"
    }
}
