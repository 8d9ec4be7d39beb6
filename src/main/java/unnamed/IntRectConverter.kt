/*
 * Reads the current flag values. The companion builds `IntBounds` from packed offset and size
 * longs, or by rounding a float rect.
 */
package unnamed

class IntRectConverter : FlagSource {
    override fun get(): Any? = (FlagRegistry.instance.holder.value as FlagValues).read()

    companion object {
        @JvmStatic
        fun rectFromOffsetAndSize(offset: Long, size: Long): IntBounds {
            val left = (offset shr 32).toInt()
            val top = (offset and 0xffffffffL).toInt()
            // Right is left plus width, and bottom is top plus height. For example, offset (3,4)
            // with size (10,5) gives (3,4,13,9).
            return IntBounds(left, top, (size shr 32).toInt() + left, (size and 0xffffffffL).toInt() + top)
        }

        @JvmStatic
        fun roundRect(rect: FloatRect): IntBounds =
            IntBounds(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom))
    }
}
