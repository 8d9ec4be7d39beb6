/*
 * Adds a border element to a modifier chain, wrapping a solid color in a brush first, and shrinks
 * a packed size by a stroke width.
 */
package unnamed

fun borderColor(
    modifier: UiModifier,
    width: Float,
    color: Long,
    shape: Factory
): UiModifier {
    return borderBrush(
        width = width,
        brush = SolidColorBrush(color = color),
        modifier = modifier,
        shape = shape
    )
}

fun borderBrush(
    width: Float,
    brush: FillBrush,
    modifier: UiModifier,
    shape: Factory
): UiModifier {
    return modifier.then(BorderNodeElement(width = width, brush = brush, shape = shape))
}

fun shrinkSize(size: Long, strokeWidthPx: Float): Long {
    // Width sits in the high 32 bits and height in the low 32. Each is reduced by the stroke and
    // clamped at zero, so 10 minus 12 gives 0.
    val width = maxOf(0f, Float.fromBits((size shr 32).toInt()) - strokeWidthPx)
    val height = maxOf(0f, Float.fromBits((size and 0xFFFFFFFF).toInt()) - strokeWidthPx)

    val wBits = width.toRawBits().toLong()
    val hBits = height.toRawBits().toLong()
    return (wBits shl 32) or (hBits and 0xFFFFFFFF)
}
