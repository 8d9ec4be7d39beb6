/*
 * Measures every child with the incoming constraints and sizes the layout to the largest child
 * width and the largest child height. Every child is placed at the origin, in list order. With no
 * children, the layout takes the maximum width and height from the constraints.
 */
package unnamed

import kotlin.math.max

object MaxSizeMeasurePolicy : IntrinsicMeasurePolicy {
    override fun measure(
        scope: MeasureScope,
        measurables: List<ConstraintMeasurable>,
        constraints: Long
    ): MeasureResult {
        var minWidth = 0
        var minHeight = 0
        val placeables = ArrayList<FlexItem>(measurables.size)
        for (i in measurables.indices) {
            val measurable = measurables[i]
            val placeable = measurable.measure(constraints)
            minWidth = max(minWidth, placeable.width)
            minHeight = max(minHeight, placeable.height)
            placeables.add(placeable)
        }
        // For example, children of 100x40 and 60x80 give a 100x80 layout.
        minWidth = if (measurables.isEmpty()) Constraints.maxWidth(constraints) else minWidth
        minHeight = if (measurables.isEmpty()) Constraints.maxHeight(constraints) else minHeight
        return scope.layout(minWidth, minHeight) {
            for (i in placeables.indices) {
                val placeable = placeables[i]
                placeable.place(0, 0)
            }
        }
    }
}
