/*
 * Cancellation that carries the animation id and the spec it stopped.
 */
package unnamed

import java.util.concurrent.CancellationException

class AnimationCancellationException(
    val animationId: Int,
    val animatable: VectorizedSpec<Float, AnimationVector>
) : CancellationException()
