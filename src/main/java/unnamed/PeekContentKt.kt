/*
 * Passes a decorated, modified modifier and a remembered RetainedStateLambda to t2g.a. The lambda
 * combines the fling state, a composition-bound coroutine scope and both content lambdas.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda

@Composable
fun PeekContent(
    modifier: Modifier,
    flingState: FlingState,
    headerContent: ComposableLambda,
    footerContent: ComposableLambda,
) {
    // This scope is cancelled when PeekContent leaves the composition.
    val scope = rememberCoroutineScope()

    t2g.a(
        ModifierDecorations.decorate(rlf.e(modifier, 1.0f)),
        remember(flingState, scope, headerContent, footerContent) {
            // Rebuilt only when any of the four keys changes.
            RetainedStateLambda(flingState, scope, headerContent, footerContent)
        },
    )
}
