/*
 * Pairs a composable canvas helper, which draws onDraw behind the given modifier inside a
 * SpacerBox, with a FlagSource whose value comes from readFlag on the object ConfigStore's
 * supplier returns.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.Modifier

class BoundFunction2 : FlagSource {

    companion object {
        @Composable
        fun drawCanvas(
            modifier: Modifier,
            onDraw: DrawScope.() -> Unit
        ) {
            SpacerBox(LayoutCoordinatesUtils.drawBehind(modifier, onDraw))
        }
    }
    override fun resolveValue(): Any? =
        FlagRegistry.flags.let { ConfigStore.supplier.get().readFlag() }
}
