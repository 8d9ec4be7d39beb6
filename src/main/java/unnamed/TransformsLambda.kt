/*
 * Draw callback that forwards its scope and fraction, together with true and the captured color
 * stops, to drawColorStops.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class TransformsLambda(
    @JvmField val effects: Array<ColorStop>
) : Lambda<Any?>(2), Function2<TransformSpec.DrawScope, Float, Any?> {
    override fun invoke(scope: TransformSpec.DrawScope, fraction: Float): Any? {
        return drawColorStops(scope, true, effects, fraction)
    }
}
