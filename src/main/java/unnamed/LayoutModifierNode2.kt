/*
 * Layout modifier node that measures its single child with the incoming constraints and reports
 * exactly the child's size, leaving placement to a PlacementAction.
 */
package unnamed

import androidx.compose.ui.Modifier

class LayoutModifierNode2 : Modifier.ModifierNode, MeasureNode {

    @JvmField
    var onMeasure: ((Density) -> LayoutMath)? = null

    @JvmField
    var sticky: Boolean = false

    // Not usable: always throws.
    constructor() : super() {
        throw NullPointerException()
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(i: Int) : super()

    /**
     * Returning false keeps the node from being invalidated automatically when its modifier is
     * updated.
     */
    override fun shouldAutoInvalidate(): Boolean = false

    override fun measure(measureScope: MeasureScope, measurable: ConstraintMeasurable, constraints: Long): MeasureResult {
        val placeable = measurable.measure(constraints)
        // For example, a child measured at 120 by 40 gives a 120 by 40 layout.
        return MeasureScope.layout(measureScope, placeable.width, placeable.height, PlacementAction(1, this, placeable))
    }
}
