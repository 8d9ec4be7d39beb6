/*
 * Layout modifier that sizes its child to a fraction of the incoming maximum, on the axes that
 * orientation allows. measure works out an exact width and/or height from fraction and clamps them
 * into the original bounds. It then measures the single child with those constraints and lays out
 * at the child's size. Vertical leaves width untouched and Horizontal leaves height untouched; any
 * other value, null included, applies both.
 */
package unnamed

import androidx.compose.ui.Modifier

class SizeFractionModifier : Modifier.ModifierNode(), LayoutNodeModifier {
    @JvmField
    var orientation: Shape2? = null

    @JvmField
    var fraction: Float = 0f

    override fun measure(
        measureScope: MeasureScope,
        measurable: ConstraintMeasurable,
        constraints: Long
    ): MeasureResult {
        val minWidth: Int
        val maxWidth: Int
        // Unbounded widths are passed through unchanged.
        if (ConstraintBits.hasBoundedWidth(constraints) && orientation != Shape2.Vertical) {
            // Example: maxWidth 400 with fraction 0.5 gives 200. If minWidth is 250 the result is
            // 250, and anything above 400 is cut down to 400.
            val fractionWidth = Math.round(ConstraintBits.maxWidth(constraints) * fraction)
            minWidth = minOf(
                maxOf(fractionWidth, ConstraintBits.minWidth(constraints)),
                ConstraintBits.maxWidth(constraints)
            )
            // Min and max are equal, so the child gets an exact width.
            maxWidth = minWidth
        } else {
            minWidth = ConstraintBits.minWidth(constraints)
            maxWidth = ConstraintBits.maxWidth(constraints)
        }
        val minHeight: Int
        val maxHeight: Int
        if (ConstraintBits.hasBoundedHeight(constraints) && orientation != Shape2.Horizontal) {
            // The height follows the same rule as the width, using the vertical bounds.
            val fractionHeight = Math.round(ConstraintBits.maxHeight(constraints) * fraction)
            minHeight = minOf(
                maxOf(fractionHeight, ConstraintBits.minHeight(constraints)),
                ConstraintBits.maxHeight(constraints)
            )
            maxHeight = minHeight
        } else {
            minHeight = ConstraintBits.minHeight(constraints)
            maxHeight = ConstraintBits.maxHeight(constraints)
        }
        val placeable = measurable.measure(ConstraintsFactory.create(minWidth, maxWidth, minHeight, maxHeight))
        return MeasureScope.layoutWithDefaults(
            measureScope,
            placeable.width,
            placeable.height,
            PlacementBlock(placeable, 1)
        )
    }
}
