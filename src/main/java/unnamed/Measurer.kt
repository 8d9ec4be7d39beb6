/*
 * Contract that turns a TextLayoutInput and an Int timeNanos into a Long length.
 */
package unnamed

internal interface Measurer {
    fun measureLength(text: TextLayoutInput, timeNanos: Int): Long
}
