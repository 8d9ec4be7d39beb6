/*
 * Throws through BoundsErrors when toIndex exceeds size; toIndex equal to size passes.
 */
package unnamed

/**
 * Bounds checking helpers.
 */
object RangeChecks {
    @JvmStatic
    fun checkToIndex(toIndex: Int, size: Int) {
        if (toIndex > size) BoundsErrors.throwOutOfRange("toIndex ($toIndex) is greater than size ($size).")
    }
}
