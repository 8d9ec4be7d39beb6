package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object PermissionDeniedOverlay : ScreenOverlay<PermissionDeniedOverlay.PermissionDeniedAction> {

    @Composable
    override fun Content(onAction: OverlayActions.Dispatcher) {
        // Both callbacks are rebuilt only when onAction changes, so the dialog gets the same
        // instances across recompositions.
        val onDismiss = remember(onAction) { DismissCallback(onAction, 0) }
        val onOpenSettings = remember(onAction) {
            ScreenActionCallback2(
                onAction,
                2
            )
        }

        PermissionDeniedDialog(
            onDismiss = onDismiss,
            onOpenSettings = onOpenSettings,
        )
    }

    interface PermissionDeniedAction {
        data object Dismiss : PermissionDeniedAction

        data object OpenSettings : PermissionDeniedAction
    }
}
