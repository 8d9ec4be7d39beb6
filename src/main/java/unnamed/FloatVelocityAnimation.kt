/*
 * Drives a float offset animation: the target keeps the size of initialValue and takes the sign of
 * initialVelocity.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.sign
import com.slack.circuit.runtime.CircuitUiEvent

class FloatVelocityAnimation(
    val spec: MotionSpec<Float>
) : OffsetApproach<Float, SingleValueVector> {
    override suspend fun animate(
        animationScope: ScrollingScope,
        initialValue: Float,
        initialVelocity: Float,
        block: (Float) -> Unit
    ): ApproachResult<Float, SingleValueVector> {
        // The animation state starts at 0 with the given velocity.
        val animationState = AnimationStates.create(0.0f, initialVelocity, 28)
        // Example: initialValue -40 with velocity 3 gives target 40; a zero velocity gives target
        // 0.
        val distance = abs(initialValue)
        // CircuitUiEvent keeps the offset's size but follows the direction of the velocity
        return SnapAnimations.animateToTarget(
            animationScope,
            sign(initialVelocity) * distance,
            initialValue,
            animationState,
            spec,
            block
        )
    }
}
