/*
 * Gives a child a width that is a fraction of an integer held in state, while leaving its height
 * constraints unchanged. When the state is missing or holds Int.MAX_VALUE, the incoming width
 * constraints are used as they are. For example, a state of 400 with a fraction of 0.5 gives a
 * fixed width of 200. The layout takes the child's measured size and places it at the origin.
 */
package unnamed

import androidx.compose.runtime.MutableIntState

class FractionalSizeModifier : ModifierNode(), MeasureModifier {
    var fraction: Float = 0f
    var fractionState: MutableIntState? = null
    override fun measure(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Long
    ): MeasureResult {
        // Read the state once so the null check and the multiplication use the same object.
        val state = fractionState
        val sizeMax =
            if (state != null && state.value != Int.MAX_VALUE) {
                Math.round(state.value.toFloat() * fraction)
            } else {
                Int.MAX_VALUE
            }
        // Setting min and max width to the same value forces an exact width; Int.MAX_VALUE means
        // no fractional width is in use.
        val minWidth = if (sizeMax != Int.MAX_VALUE) sizeMax else PackedConstraints.minWidth(constraints)
        val minHeight = PackedConstraints.minHeight(constraints)
        val maxWidth = if (sizeMax == Int.MAX_VALUE) PackedConstraints.maxWidth(
            constraints
        ) else sizeMax
        val maxHeight = PackedConstraints.maxHeight(
            constraints
        )
        val placeable = measurable.measure(ConstraintsFactory.create(minWidth, maxWidth, minHeight, maxHeight))
        return measureScope.layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }
}
