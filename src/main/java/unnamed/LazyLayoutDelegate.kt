/*
 * Intrinsic-size measurer that forwards all four measurements to the measurer currently held in a
 * Compose MutableState. Replacing that state's value redirects later measurements. The no-argument
 * constructor starts with a DefaultShape(0) measurer.
 */
package unnamed

import androidx.compose.runtime.MutableState

class LazyLayoutDelegate : IntrinsicSizeMeasurer
{
    // Read at every measurement call rather than cached.
    val lazyDelegate: MutableState<IntrinsicSizeMeasurer>
    constructor() {
        val default = DefaultShape(0)
        lazyDelegate = FlowBuilders.stateOf(default)
    }

    override fun measureMinWidth(density: Density): Int = lazyDelegate.value.measureMinWidth(density)
    override fun measureMinHeight(density: Density, layoutDirection: LayoutDirection2): Int = lazyDelegate.value.measureMinHeight(density, layoutDirection)
    override fun measureMaxWidth(density: Density): Int = lazyDelegate.value.measureMaxWidth(density)
    override fun measureMaxHeight(density: Density, layoutDirection: LayoutDirection2): Int = lazyDelegate.value.measureMaxHeight(density, layoutDirection)

    constructor(measurer: IntrinsicSizeMeasurer) {
        this.lazyDelegate = FlowBuilders.stateOf(measurer)
    }
}
