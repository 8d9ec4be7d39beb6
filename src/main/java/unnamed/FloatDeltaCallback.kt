/*
 * On each frame, passes the change in value since the last frame to animation.adjust, records the
 * value and velocity, and stops once over half a unit goes unconsumed.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.abs

class FloatDeltaCallback(
    val previous: Ref.FloatRef,
    val animation: AnimationHelper,
    val lastValue: Ref.FloatRef,
    flingController: FlingController,
) : (AnimationFrame) -> Unit {

    override fun invoke(update: AnimationFrame) {
        val delta = update.state.value - previous.element
        val consumed = animation.adjust(delta)
        previous.element = update.state.value
        lastValue.element = update.currentVelocity()

        // Delta 3 with 2.4 consumed leaves 0.6, which stops the animation.
        if (abs(delta - consumed) > 0.5f) {
            update.stop()
        }
    }
}
