/*
 * Wraps a date picker's display mode as an Int: 0 is Picker and 1 is Input.
 */
package unnamed

@JvmInline
value class DatePickerDisplayMode(val value: Int) {
    override fun toString(): String =
        when (value) {
            0 -> "Picker"
            1 -> "Input"
            else -> "Unknown"
        }
}
