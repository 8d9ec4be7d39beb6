/*
 * Runs one target animation on a separate AnimationState built from the animatable's internal
 * state, then reports why it stopped. The new state starts with a copy of the current velocity
 * vector and a start time of Long.MIN_VALUE. The frame callback updates the animatable on each
 * frame and sets the shared flag when a bound is hit. endAnimation is called both when the
 * animation ends normally and when it is cancelled.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

suspend fun <T, V : AnimationVector> AnimatableValue<T, V>.AnimateToCoroutine(
    initialVelocity: T,
    animation: TargetAnimation<T, V>,
    startTime: Long,
    block: (AnimatableValue<T, V>.() -> Unit)?
): AnimationResult<T, V> {
    try {
        internalState.velocityVector = typeConverter.forward(initialVelocity)
        targetValue = animation.targetValue
        isRunning = true

        val endState: AnimationState<T, V> = internalState
        val animationState =
            AnimationState(
                endState.typeConverter,
                endState.value,
                endState.velocityVector.copy(),
                endState.lastFrameTime,
                Long.MIN_VALUE,
                endState.isRunning
            )
        // Set by the frame callback once the value hits a bound.
        val clampingNeeded = Ref.BooleanRef()
        animationState.animate(
            animation,
            startTime,
            AnimateFrameCallback(this, animationState, block, clampingNeeded)
        )
        // The result is BoundReached if the callback set the flag during the run, and Finished
        // otherwise.
        val endReason =
            if (clampingNeeded.element) AnimationEndReason.BoundReached else AnimationEndReason.Finished
        endAnimation()
        return AnimationResult(
            animationState,
            endReason
        )
    } catch (e: CancellationException) {
        // endAnimation also runs on cancellation, and the exception is then rethrown so the caller
        // still sees the cancellation.
        endAnimation()
        throw e
    }
}
