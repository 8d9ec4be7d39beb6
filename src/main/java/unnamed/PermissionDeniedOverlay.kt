/*
 * Circuit overlay that shows PermissionDeniedDialog. It finishes with Dismiss or OpenSettings,
 * depending on which dialog callback fires, and the caller receives that action as the overlay
 * result.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator

object PermissionDeniedOverlay : Overlay<PermissionDeniedOverlay.PermissionDeniedAction> {

    @Composable
    override fun Content(navigator: OverlayNavigator<PermissionDeniedAction>) {
        // Both callbacks are rebuilt only when the navigator changes, so the dialog gets the same
        // instances across recompositions.
        val onDismiss = remember(navigator) { { navigator.finish(PermissionDeniedAction.Dismiss) } }
        val onOpenSettings = remember(navigator) {
            { navigator.finish(PermissionDeniedAction.OpenSettings) }
        }

        PermissionDeniedDialog(
            onDismiss = onDismiss,
            onOpenSettings = onOpenSettings,
        )
    }

    /**
     * Both results are data objects, so a caller can match them by equality.
     */
    interface PermissionDeniedAction {
        data object Dismiss : PermissionDeniedAction

        data object OpenSettings : PermissionDeniedAction
    }
}
