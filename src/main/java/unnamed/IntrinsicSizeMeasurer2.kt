/*
 * Wraps a Measurable so that measuring gives a fixed-size placeable sized by the wrapped item's
 * intrinsic size on one axis. All intrinsic queries and parent data pass straight through. The
 * measured axis takes the min or max intrinsic, chosen by sizeMode, at the incoming maximum of the
 * other axis. The other axis takes the incoming maximum when it is bounded.
 */
package unnamed

internal class IntrinsicSizeMeasurer2(
    private val measureable: Measurable,
    private val sizeMode: IntrinsicSizeMode,
    private val dimension: IntrinsicDimension
) : ConstraintMeasurable {
    override fun minIntrinsicHeight(width: Int): Int {
        return measureable.minIntrinsicHeight(width)
    }

    override fun minIntrinsicWidth(height: Int): Int {
        return measureable.minIntrinsicWidth(height)
    }

    override fun maxIntrinsicWidth(height: Int): Int {
        return measureable.maxIntrinsicWidth(height)
    }

    override fun maxIntrinsicHeight(width: Int): Int {
        return measureable.maxIntrinsicHeight(width)
    }

    override val parentData: Any?
        get() = measureable.parentData

    override fun measure(constraints: Long): Placeable {
        // 32767 stands in for an unbounded axis
        return if (dimension == IntrinsicDimension.Width) {
            // Example: with Width and Max and a max height of 100, width is
            // maxIntrinsicWidth(100); if height is unbounded the placeable is that width by 32767.
            val width =
                if (sizeMode == IntrinsicSizeMode.Max) measureable.maxIntrinsicWidth(
                    Constraints.maxHeight(
                        constraints
                    )
                )
                else measureable.minIntrinsicWidth(
                    Constraints.maxHeight(constraints),
                )
            val height =
                if (Constraints.hasBoundedHeight(constraints)) Constraints.maxHeight(constraints)
                else 32767
            FixedSizePlaceable(
                width = width,
                height = height
            )
        } else {
            // This mirrors the width branch: height comes from the intrinsic at the incoming max
            // width, and width falls back to 32767 the same way when unbounded.
            val height =
                if (sizeMode == IntrinsicSizeMode.Max) measureable.maxIntrinsicHeight(
                    Constraints.maxWidth(
                        constraints
                    )
                )
                else measureable.minIntrinsicHeight(
                    Constraints.maxWidth(constraints),
                )
            val width =
                if (Constraints.hasBoundedWidth(constraints)) Constraints.maxWidth(constraints)
                else 32767
            FixedSizePlaceable(
                width = width,
                height = height
            )
        }
    }
}
