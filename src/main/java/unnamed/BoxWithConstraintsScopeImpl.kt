/*
 * Exposes the incoming layout constraints in Dp, converting the pixel maxima with the given
 * density.
 */
package unnamed

import androidx.compose.ui.Modifier

data class BoxWithConstraintsScopeImpl(
    private val density: Density,
    override val constraints: Constraints,
) : BoxWithConstraintsScope, BoxScope {
    /**
     * Appends an AlignmentElement built from the bias alignment, a false flag and the no-op
     * handler.
     */
    override fun Modifier.weight(alignment: BiasAlignment): Modifier = then(AlignmentElement(alignment, false, NoOpHandlers.NO_OP_HANDLER))

    override val maxWidth: Dp
        get() =
            with(density) {
                // An unbounded width reports Dp(positive infinity) instead of converting the Int
                // maximum.
                if (constraints.hasBoundedWidth) {
                    constraints.maxWidth.toDp()
                } else {
                    Dp(Float.POSITIVE_INFINITY)
                }
            }

    override val maxHeight: Dp
        get() =
            with(density) {
                // Height follows the same rule as width.
                if (constraints.hasBoundedHeight) {
                    constraints.maxHeight.toDp()
                } else {
                    Dp(Float.POSITIVE_INFINITY)
                }
            }
}
