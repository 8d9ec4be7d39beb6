/*
 * Runs as a suspending lambda that settles an anchored draggable state: it captures the current
 * value and offset, derives a target from the offset, targetValue and that value, then drags
 * toward the target or the previous value at default priority.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope

public class AnimateToTargetContinuation(
    private val animatable: DataProvider2,
    private val targetValue: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val draggableState = animatable.draggableState
        // Read before any drag so that the fallback branch can return to it.
        val previousValue = draggableState.currentValue
        val offset = draggableState.requireOffset()
        val animationTarget = draggableState.computeTarget(offset, targetValue, previousValue)
        // Settle on the computed target only if it is accepted, otherwise go back to the previous value.
        if (draggableState.confirmValueChange(animationTarget)) {
            draggableState.anchoredDrag(animationTarget, MutatePriority.Default) { anchors, latestTarget ->
                animateToAnchor(draggableState, anchors, latestTarget, targetValue)
            }
        } else {
            draggableState.anchoredDrag(previousValue, MutatePriority.Default) { anchors, latestTarget ->
                animateToAnchor(draggableState, anchors, latestTarget, targetValue)
            }
        }
    }
}
