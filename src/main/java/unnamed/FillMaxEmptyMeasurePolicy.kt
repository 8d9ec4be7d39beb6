package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * A no-op measure policy that produces an empty layout.
 */
internal object FillMaxEmptyMeasurePolicy : MeasurePolicy {
    /**
     * Shared empty placement block, so nothing is ever placed.
     */
    val Placeholder: Placeable.PlacementScope.() -> Unit = {}

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Takes the full maximum size without measuring any child. Under unbounded constraints,
        // the minimum size is taken instead.
        return layout(
            if (constraints.hasBoundedWidth) constraints.maxWidth else constraints.minWidth,
            if (constraints.hasBoundedHeight) constraints.maxHeight else constraints.minHeight,
            placementBlock = Placeholder
        )
    }
}
