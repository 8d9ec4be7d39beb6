package st.babyli.babylist.feature.menu.child.shower.collection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import unnamed.AlertDialogKt2
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import unnamed.DeleteEventConfirmationContent
import unnamed.OnDismissHandler
import unnamed.OverlayStyle
import unnamed.ResultCallback6

/**
 * Equality follows eventName alone.
 */
data class DeleteEventConfirmationOverlay(
    val eventName: String
) : ResultCallback6<DeleteEventConfirmationOverlay.OverlayResult> {

    /**
     * The consumer receives exactly one of these two outcomes.
     */
    sealed interface OverlayResult {
        data object Confirm : OverlayResult
        data object Dismiss : OverlayResult
    }

    @Composable
    override fun onResult(
        consumer: ConsumerAdapter<OverlayResult>
    ) {
        val dialogState = AlertDialogKt2.rememberDialogState(6, 2)
        val scope = rememberCoroutineScope()

        // Keyed on scope, dialog state and consumer, so recompositions reuse one handler and a new
        // one is built only when any of them changes; the dialog and its content share this same
        // instance.
        val onDismiss: OnDismissHandler = remember(scope, dialogState, consumer) {
            OnDismissHandler(consumer, scope, dialogState)
        }

        AlertDialogKt2.OverlayDialog(
            onDismiss,
            dialogState = dialogState,
            style = OverlayStyle.Default,
            titleContent = {
                DeleteEventConfirmationContent(
                    overlay = this@DeleteEventConfirmationOverlay,
                    consumer = consumer,
                    onDismiss = onDismiss
                )
            }
        )
    }

}
