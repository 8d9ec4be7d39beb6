/*
 * Builds text layout constraints from the parent's constraints, bounding the width by the parent's
 * max width only in some cases.
 */
package unnamed

object ConstraintsKt {
    @JvmStatic
    fun computeFontConstraints(
        devicePixelRatio: Float,
        maxLines: Int,
        parentConstraints: LayoutConstraints,
        isSoftWrapEnabled: Boolean
    ): LayoutConstraints {
        // The parent's max width applies only when its width is bounded and either soft wrap is on
        // or maxLines is 2, 4 or 5; in every other case the bound is Int.MAX_VALUE.
        val maxLinesConstraint = when {
            (isSoftWrapEnabled || maxLines == 2 || maxLines == 4 || maxLines == 5) &&
                parentConstraints.hasBoundedWidth -> {
                parentConstraints.maxWidth
            }
            else -> {
                Int.MAX_VALUE
            }
        }

        val minWidth = parentConstraints.minWidth
        // For example, devicePixelRatio 120.3 with minWidth 0 and bound 100 rounds up to 121 and
        // is clamped to 100; when minWidth equals the bound, the bound is used directly.
        val width = if (minWidth != maxLinesConstraint) {
            PixelMath.ceilToInt(devicePixelRatio).coerceIn(
                minWidth,
                maxLinesConstraint
            )
        } else {
            maxLinesConstraint
        }

        // Zero is passed as the first and third arguments, with the computed width and the
        // parent's max height.
        return LayoutConstraints.forWidthFirst(
            0,
            width,
            0,
            parentConstraints.maxHeight
        )
    }

}
