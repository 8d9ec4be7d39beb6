/*
 * Shared-element transition defaults: a spring spec with stiffness 400 and a state provider for
 * bounds. The provider reads the given content state's TabState, goes to its previous entry's
 * config state, and returns that state's layer, or null when there is none. SharedTransitionScope
 * composes its content inside a lookahead container.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

object SharedTransitions {

    @JvmField
    val sharedSpringSpec = springSpec(stiffness = 400f, visibilityThreshold = boundsVisibilityThreshold)

    @JvmField
    val sharedContentStateProvider = object : SharedElements.StateProvider {
        override fun provideBounds(contentState: SharedElements.ContentState): PathDirections? {
            // Throws through preconditionViolation when the content state has no visibility state
            // yet, that is, before it is attached to a sharedElement or sharedBounds modifier.
            val state = (contentState.visibilityState.value
                ?: preconditionViolation("Error: SharedContentState has not been added to a sharedElement/sharedBounds" +
                            "modifier yet. Therefore the internal state has not been initialized.")) as TabState
            // A missing previous entry or config state gives null, which the caller gets back in
            // place of bounds.
            val targetState = state.previous?.configState?.value
            return targetState?.let {
                ((it.visibilityState.value
                    ?: preconditionViolation("Error: SharedContentState has not been added to a sharedElement/sharedBounds" +
                                "modifier yet. Therefore the internal state has not been initialized.")) as TabState)
                    .layer
            }
        }
    }

    init {
        ValueHolder<Any?>(null)
    }

    @JvmStatic
    @Composable
    fun SharedTransitionScope(content: ComposableLambda) {
        LookaheadContainer {
            content()
        }
    }
}
