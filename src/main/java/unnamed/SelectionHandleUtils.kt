package unnamed

object SelectionHandleUtils {
    // Moves the packed (x, y) offset up by one on the y axis
    @JvmStatic
    fun adjustOffset(anchor: Long): Long {
        // Example: x 10.0, y 5.0 becomes x 10.0, y 4.0. The mask keeps y's bits out of x.
        val x = Float.fromBits((anchor shr 32).toInt())
        val y = Float.fromBits((anchor and 0xffffffffL).toInt()) - 1.0f
        val xBits = x.toRawBits().toLong()
        return (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
    }
    @JvmField
    val SelectionHandleInfoKey =
        AccessibilityKey<SelectionHandleInfo>("SelectionHandleInfo")
}
