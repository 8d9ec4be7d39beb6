/*
 * Passes a shared element transition scope down through a static composition local that defaults
 * to null. While the transition state is Available, ProvideAnimatedTransitionScope makes a child
 * of the current scope, records the visibility scope for the animated scope in it, and provides it
 * to content; otherwise content gets null.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

val LocalSharedElementTransitionScope = staticCompositionLocalOf<SharedElementTransitionScope?> {
    null
}

@Composable
fun ProvideAnimatedTransitionScope(
    animatedScope: SharedElementTransitionScope.AnimatedScope,
    visibilityScope: TransitionVisibilityScope,
    content: @Composable (SharedElementTransitionScope?) -> Unit,
) {
    if (LocalSharedElementTransitionState.current == SharedElementTransitionState.Available) {
        val parent = LocalSharedElementTransitionScope.current
        // Keyed on the parent, the child scope and its sharedStates survive recomposition until
        // the enclosing scope changes.
        val scope = remember(parent) { SharedElementTransitionScopeImpl(parent) }

        // Registers the visibility scope for this animated scope before exposing it to the content.
        scope.sharedStates[animatedScope] = visibilityScope

        CompositionLocalProvider(LocalSharedElementTransitionScope provides scope) {
            content.invoke(scope)
        }
    } else {
        content.invoke(null)
    }
}

@Composable
fun SharedElementTransitionScope(
    sharedElementTransitionScope: SharedElementTransitionScope? = LocalSharedElementTransitionScope.current,
    content: @Composable (SharedElementTransitionScope?) -> Unit,
) {
    // Only hands content the given scope, by default the local's current value, without creating
    // or registering anything.
    return content.invoke(sharedElementTransitionScope)
}
