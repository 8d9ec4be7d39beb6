/*
 * Suspends while animating the float value back to zero.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ResetAnimationCoroutine(
    val animation: AnimatedValue<Float, Vector1D>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animation.animateTo(0f)
    }
}
