/*
 * Intrinsic measurable that reports the difference between two other measurables for each
 * intrinsic size, clamped so it is never below zero. Each query is forwarded to both operands with
 * the same arguments. toString shows the pair as a subtraction in parentheses.
 */
package unnamed

data class ClampedSubtraction(
    val minuend: IntrinsicMeasurable,
    val subtrahend: IntrinsicMeasurable,
) : IntrinsicMeasurable {
    override fun measureMinWidth(density: Density): Int {
        val result = minuend.measureMinWidth(density) - subtrahend.measureMinWidth(density)
        // For example, 30 minus 50 gives -20, which is reported as 0, while 50 minus 30 stays 20.
        return if (result < 0) 0 else result
    }

    override fun measureMinHeight(
        density: Density,
        layoutDirection: LayoutDirection2,
    ): Int {
        val result =
            minuend.measureMinHeight(density, layoutDirection) -
                subtrahend.measureMinHeight(
                    density,
                    layoutDirection,
                )
        return if (result < 0) 0 else result
    }

    override fun measureMaxWidth(density: Density): Int {
        val result = minuend.measureMaxWidth(density) - subtrahend.measureMaxWidth(density)
        return if (result < 0) 0 else result
    }

    override fun measureMaxHeight(
        density: Density,
        layoutDirection: LayoutDirection2,
    ): Int {
        val result =
            minuend.measureMaxHeight(density, layoutDirection) -
                subtrahend.measureMaxHeight(
                    density,
                    layoutDirection,
                )
        return if (result < 0) 0 else result
    }

    override fun toString() = "($minuend - $subtrahend)"
}
