/*
 * Per-frame callback of an animation: it takes how far the animated value moved since the last
 * applied frame and hands that to flingSpec.computeScrollDelta. The animation is cancelled when
 * delta minus that call's result is not near zero, or when canContinue accepts the running total
 * kept in the shared accumulated ref.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class DragDeltaHandler(accumulated: Ref.FloatRef, flingSpec: WheelScrollController, decayAnimation: CoroutineScope3, canContinue: SliderDragCallback) : (AnimationScope) -> Unit {
    private val accumulated: Ref.FloatRef
    private val flingSpec: WheelScrollController
    private val decayAnimation: CoroutineScope3
    private val canContinue: SliderDragCallback

    init {
        this.accumulated = accumulated
        this.flingSpec = flingSpec
        this.decayAnimation = decayAnimation
        this.canContinue = canContinue
    }

    override operator fun invoke(scope: AnimationScope) {
        // Example: a state value of 30 with accumulated at 25 gives a delta of 5.
        val delta = (scope.state.value as Number).toFloat() - accumulated.element
        if (!EmojiTextUtils.isNearZero(delta)) {
            val consumed =
                delta - flingSpec.computeScrollDelta(decayAnimation, delta)
            if (!EmojiTextUtils.isNearZero(consumed)) {
                scope.cancel()
                return
            }
            // accumulated advances only when the leftover is near zero, so the next frame measures
            // from here.
            accumulated.element += delta
        }
        // This runs even when delta was near zero, and a true result stops the animation.
        if (canContinue.invoke(accumulated.element)) {
            scope.cancel()
        }
    }
}
