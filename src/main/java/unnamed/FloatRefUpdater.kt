/*
 * Moves a shared float toward a target by whatever the easing returns for the remaining gap.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FloatRefUpdater (
    val valueRef: Ref.FloatRef,
    val easing: DeltaConsumer
) : Function2<Float, Float, Unit> {
    override fun invoke(p1: Float, p2: Float) {
        // E.g. element 2 and target 10: consume receives 8, and its result is added to 2.
        valueRef.element = valueRef.element + easing.consume(p1 - valueRef.element)
    }
}
