/*
 * Fixes a child's width to one of its own intrinsic widths: the min when sizeMode is Min, the max
 * otherwise, including when sizeMode is null. Both intrinsic width queries answer with that same
 * choice, so parents asking either get the width the child is measured at.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

class WidthIntrinsicsModifier : IntrinsicSizeNode() {
    var sizeMode: SizeMode? = null

    override var enforceIncoming: Boolean = false

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        // A min query still returns the max intrinsic width unless sizeMode is Min.
        if (sizeMode == SizeMode.Min) { return measurable.minIntrinsicWidth(height) }
        return measurable.maxIntrinsicWidth(height)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        if (sizeMode == SizeMode.Min) { return measurable.minIntrinsicWidth(height) }
        return measurable.maxIntrinsicWidth(height)
    }

    override fun measureWidth(
        measurable: Measurable,
        constraints: Constraints,
    ): Constraints {
        // The incoming max height bounds the query, so a child whose width depends on height is
        // sized for the tallest allowed layout.
        val width = if (sizeMode == SizeMode.Min) {
            measurable.minIntrinsicWidth(constraints.maxHeight)
        } else {
            measurable.maxIntrinsicWidth(constraints.maxHeight)
        }
        val finalWidth = width.coerceAtLeast(0)
        require(finalWidth >= 0) { "width must be >= 0" }
        // Min and max width both equal the chosen width, while height keeps the default range from
        // zero to unbounded.
        return Constraints(finalWidth, finalWidth)
    }
}
