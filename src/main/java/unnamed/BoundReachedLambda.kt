/*
 * Suspend block that animates the node's size animation toward the given target size, using the
 * parent node's animation spec.
 */
package unnamed

import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope

class BoundReachedLambda(
    val viewModel: AnimatedSizeNode.AnimData,
    val timeMs: IntSize,
    val parent: AnimatedSizeNode
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.anim.animateTo(timeMs, parent.animationSpec)
    }
}
