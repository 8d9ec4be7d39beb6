/*
 * Provides composable helpers for an infinite transition. One remembers a transition and calls run
 * on it each composition. The other creates an animation state once and keeps it in step with
 * changing parameters through effects.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember

@Composable
fun animateFloat(transition: InfiniteTransition, initialValue: Float, targetValue: Float, animationSpec: InfiniteRepeatableSpec, label: String): InfiniteTransition.AnimationState {
    // Created once per call site, so later parameter changes reach it only through the side effect
    // below.
    val transitionAnimationState = remember {
        transition.AnimationState(initialValue, targetValue, animationSpec)
    }
    // Rebuilt when the initial value, target or spec changes, and SideEffect then applies the
    // current values after composition.
    val infiniteTransitionDisposableEffect = remember(initialValue, targetValue, animationSpec) {
        InfiniteTransitionDisposableEffect(initialValue, transitionAnimationState, targetValue, animationSpec)
    }
    SideEffect(infiniteTransitionDisposableEffect)
    // Keyed on transition so the disposable effect is recreated when a different transition is
    // passed.
    val rememberUpdatedStateDisposableEffect = remember(transition) { RememberUpdatedStateDisposableEffect(1, transition, transitionAnimationState) }
    DisposableEffect(transitionAnimationState, rememberUpdatedStateDisposableEffect)

    return transitionAnimationState
}

@Composable
fun rememberInfiniteTransition(label: String): InfiniteTransition {
    return remember { InfiniteTransition() }.apply { run() }
}
