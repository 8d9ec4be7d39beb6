/*
 * Computes a horizontal offset for content inside a container whose width sits in the high 32 bits
 * of packedView. Content that does not fit is centered, and narrower content follows the wrapped
 * alignment, clamped inside the container.
 */
package unnamed

class HorizontalAlignmentWithMargin(
    val alignment: BiasAbsoluteAlignment.Horizontal,
) : ReadOperation {

    override fun read(
        currentTime: Rect2,
        packedView: Long,
        boundedWidth: Int,
        layoutDirection: LayoutDirection2,
    ): Int {
        val containerWidth = (packedView shr 32).toInt()

        // Content at least as wide as the container is centered.
        return if (boundedWidth >= containerWidth) {
            // Both branches make the factor 1.0, so the result is half the width difference,
            // rounded. A 120-wide child in a 100-wide container gives -10, and equal widths give
            // 0.
            val bias = if (layoutDirection == LayoutDirection2.Ltr) 0.0f else -0.0f
            Math.round((1.0f + bias) * ((containerWidth - boundedWidth) / 2.0f))
        } else {
            // Clamping keeps the child from starting before 0 or ending past the right edge. For a
            // 60-wide child in a 100-wide container, the result stays between 0 and 40.
            alignment.align(boundedWidth, containerWidth, layoutDirection)
                .coerceIn(0, containerWidth - boundedWidth)
        }
    }

    /**
     * Equality depends only on the alignment, consistent with hashCode, which adds a fixed 0 as
     * the margin.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is HorizontalAlignmentWithMargin &&
            alignment == other.alignment
    }

    override fun hashCode(): Int {
        var result = alignment.bias.hashCode()
        result = 31 * result + 0.hashCode()
        return result
    }

    override fun toString(): String {
        return "Horizontal(alignment=$alignment, margin=${0})"
    }
}
