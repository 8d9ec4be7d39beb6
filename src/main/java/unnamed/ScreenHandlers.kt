package unnamed

import androidx.compose.runtime.internal.ComposableLambda

/**
 * Bundles the dismiss callback, navigation result, resources and composable content for one
 * screen.
 */
class ScreenHandlers(
    val onDismiss: () -> Unit,
    val viewState: NavigateWithResult,
    val resources: ScreenResources,
    val contentLambda: ComposableLambda,
)
