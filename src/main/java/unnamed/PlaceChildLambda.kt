/*
 * Placement callback that puts one measured child at the origin, with a z-index read from the
 * given result each time it runs.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

class PlaceChildLambda(
    private val placeable: Placeable,
    private val paintingNode: LazyLayoutPagerMeasureResult
) : Function1<PlacementScope, Unit> {
    override fun invoke(scope: PlacementScope) {
        val zIndex = paintingNode.zIndexState.value()
        with(scope) {
            placeable.place(0, 0, zIndex)
        }
    }
}
