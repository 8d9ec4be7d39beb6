/*
 * Provides content with an overlay host and a shown or hidden state through composition locals,
 * and turns a Transition over o2c values into an enter/exit state for one element.
 */
package unnamed

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier

@Composable
fun ContentWithOverlays(
    modifier: Modifier = Modifier,
    overlayHost: n2c = remember { q2c() },
    content: @Composable () -> Unit,
) {
    val overlayHostData = rememberUpdatedState(overlayHost.a())
    val overlayState = remember {
        // Derived so readers of overlayState recompute only when the host's value flips between
        // null and non-null: null gives HIDDEN, anything else SHOWING.
        derivedStateOf { if (overlayHostData.value == null) u2c.HIDDEN else u2c.SHOWING }
    }
    CompositionLocalProvider(
        s2c.a provides overlayHost,
        w2c.a provides overlayState.value,
    ) {
        Box(modifier = modifier) {
            content()
        }
    }
}

/**
 * Resolves the enter/exit state of an element whose visibility is decided by [isVisible].
 */
@Composable
fun Transition<o2c>.targetEnterExit(
    isVisible: (o2c) -> Boolean,
    targetState: o2c,
): EnterExitState = key(this) {
    // While seeking, the result depends only on the current and target values, with no memory of
    // earlier visibility.
    if (isSeeking) {
        if (isVisible(targetState)) {
            EnterExitState.Visible
        } else if (isVisible(currentState)) {
            EnterExitState.PostExit
        } else {
            EnterExitState.PreEnter
        }
    } else {
        // Remembered per transition through key(this). Once the current state has been visible, a
        // later invisible target gives PostExit rather than PreEnter.
        val hasBeenVisible = remember { mutableStateOf(false) }
        if (isVisible(currentState)) {
            hasBeenVisible.value = true
        }
        if (isVisible(targetState)) {
            EnterExitState.Visible
        } else if (hasBeenVisible.value) {
            EnterExitState.PostExit
        } else {
            EnterExitState.PreEnter
        }
    }
}
