/*
 * Draws one crossfade slot: the content for targetState inside a Box whose alpha animates between
 * 0 and 1, depending on whether targetState equals the transition's current and target states.
 * While the transition is not idle, the current state is remembered without read observation. That
 * keeps the starting alpha fixed until the transition object changes.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.runtime.internal.ComposableLambda

class CrossfadeContentLambda(
    private val transitionState: FutureResult<Any>,
    private val animationSpec: AnimationSpec3<Float>,
    private val targetState: Any?,
    private val content: ComposableLambda,
) {
    @Composable
    operator fun invoke() {
        val specProvider = CrossfadeSpecLambda(animationSpec)

        val currentStateTarget = if (!transitionState.isIdle()) {
            remember(transitionState) { Snapshot.withoutReadObservation { transitionState.currentState } }
        } else {
            transitionState.currentState
        }

        // Example: with current A and target B, the slot for B fades from 0 to 1 and the slot for
        // A from 1 to 0.
        val initialAlpha = if (currentStateTarget == targetState) 1f else 0f
        val targetAlpha =
            if (remember(transitionState) { derivedStateOf { transitionState.targetState } }.value == targetState
            ) 1f else 0f
        val alpha = FloatTransitionHelper.createAnimation(
            transitionState, initialAlpha,
            targetAlpha, specProvider(
                remember(transitionState) { derivedStateOf { transitionState.targetState } }.value),
                NonBlankStrings.floatConverter
        )

        // Reading alpha inside the graphicsLayer block redraws the layer without recomposing the
        // content.
        Box(modifier =
        Modifier.graphicsLayer { this.alpha = alpha.value }) {
            content.invoke(targetState)
        }
    }
}
