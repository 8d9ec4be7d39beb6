package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Holds no state, so one instance serves every Image; the measurables list is ignored.
 */
object ImageMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // No children to place; take the smallest size the constraints allow
        return layout(constraints.minWidth, constraints.minHeight) {}
    }
}
