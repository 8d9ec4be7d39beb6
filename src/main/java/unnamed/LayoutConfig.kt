/*
 * Implementers supply content size, viewport size and elevation; padding 16, scale 2, a packed
 * 48-by-48 minimum touch size and an unbounded maximum touch threshold are defaults.
 */
package unnamed

interface LayoutConfig {

    val padding: Float get() = Padding

    fun getContentSize(): Long

    fun getViewportSize(): Long

    fun getDefaultScale(): Float = DefaultScale

    fun getElevation(): Float

    val minTouchSize: Long get() = SizePacking.pack(48.0f, 48.0f)

    val maxTouchSize: Float get() = MaxTouchThreshold

    companion object {
        private const val DefaultScale = 2f

        private const val Padding = 16f

        private const val MaxTouchThreshold = Float.MAX_VALUE
    }
}
