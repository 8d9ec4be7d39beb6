/*
 * Two-float listener that forwards both values to the target's setPivot, then stores the first
 * value in the shared FloatRef.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FloatPairListener(
    private val target: OffsetSetter,
    private val lastValue: Ref.FloatRef
) : (Float, Float) -> Unit {
    override fun invoke(p1: Float, p2: Float) {
        this.target.setPivot(p1, p2)
        this.lastValue.element = p1
    }
}
