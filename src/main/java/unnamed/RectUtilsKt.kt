package unnamed

fun containsOffset(offset: Long, rect: FloatRect): Boolean {
    // The offset holds x's float bits in the high 32 bits and y's in the low 32; edges count as
    // inside.
    val x: Float = Float.fromBits((offset shr 32).toInt())
    if (rect.left <= x && x <= rect.right) {
        val y: Float = Float.fromBits((offset and 0xffffffffL).toInt())
        return rect.top <= y && y <= rect.bottom
    }
    return false
}

fun transformRect(coordinates: IntrinsicsScope): FloatRect {
    val rect: FloatRect = LayoutCoordinatesUtils.boundsOf(
        layoutCoordinates = coordinates,
        clipBounds = true,
    )
    // Only the top-left and bottom-right corners are transformed; the result spans the two mapped
    // points.
    val from = coordinates.transformOffset(rect.topLeft)
    // Packs the bottom-right corner the same way as an offset: x in the high bits, y in the low bits
    val to = coordinates.transformOffset(
        (rect.right.toRawBits().toLong() shl 32) or (rect.bottom.toRawBits().toLong() and 0xffffffffL),
    )
    return FloatRect(
        Float.fromBits((from shr 32).toInt()),
        Float.fromBits((from and 0xffffffffL).toInt()),
        Float.fromBits((to shr 32).toInt()),
        Float.fromBits((to and 0xffffffffL).toInt()),
    )
}
