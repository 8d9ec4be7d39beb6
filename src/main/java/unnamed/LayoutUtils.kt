package unnamed

object LayoutUtils {

    @JvmField
    val EMPTY: NestedScrollCallbacks = object : NestedScrollCallbacks {}

    @JvmStatic
    fun layoutWithOffset(
        measuredChild: HostedView,
        imeAndInsetsPadding: DetachableNode
    ) {
        // The child is placed at the padding node's outer position in root coordinates.
        val imeInsetOffset = with(imeAndInsetsPadding.nodes) { outer.toRootPosition(0L) }
        // x is stored as float bits in the high 32 bits, y in the low 32 bits
        val offsetX = Math.round(Float.fromBits((imeInsetOffset shr 32).toInt()))
        // Coordinates are rounded to whole pixels, e.g. 12.6f becomes 13.
        val offsetY = Math.round(Float.fromBits((imeInsetOffset and 0xffffffffL).toInt()))
        measuredChild.layout(
            offsetX,
            offsetY,
            measuredChild.measuredWidth + offsetX,
            measuredChild.measuredHeight + offsetY
        )
    }
}
