/*
 * Holds the cancel sheet's screen key with the order uuid, the state handed to the UI, and the two
 * events the UI sends. It also defines the two results the overlay returns.
 */
package st.babyli.babylist.feature.orders.details.cancel

import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class CancelOrderBottomSheetScreen(val uuid: String) : Screen {
    data class State(
        val isLoading: Boolean,
        val eventSink: (CancelOrderEvent) -> Unit,
    ) : CircuitUiState

    sealed interface CancelOrderEvent {
        data object Dismiss : CancelOrderEvent
        data object CancelClicked : CancelOrderEvent
    }

    sealed interface CancelOrderResult {
        data object Dismiss : CancelOrderResult
        data object OrderCancelled : CancelOrderResult
    }
}
