/*
 * Holds a scroll value and maximum as lambdas. toString calls both each time and always prints
 * reverseScrolling=false.
 */
package unnamed

class ScrollAxisRange(
    val value: () -> Float,
    val maxValue: () -> Float
) {
    override fun toString(): String =
        "ScrollAxisRange(value=${value()}, maxValue=${maxValue()}, reverseScrolling=false)"
}
