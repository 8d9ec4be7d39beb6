/*
 * Declares the similar-items screen keyed by a reg item id, its state holding a list of
 * RegistrySimilarItem and its single click event.
 */
package st.babyli.babylist.feature.registry.similaritems

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.registry.RegistrySimilarItem
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class SimilarItemsScreen(val regItemId: Int) : Screen {

    /**
     * Lets a parent receive ViewAlternatives with a reg item id. This Event type does not extend
     * CircuitUiEvent.
     */
    data class SimilarItemsParentState(val sendEvent: (Event) -> Unit) {
        sealed interface Event {
            data class ViewAlternatives(val regItemId: Int) : Event
        }
    }

    data class State(
        val similarItems: List<RegistrySimilarItem>,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState

    sealed interface Event : CircuitUiEvent {
        data object ViewAlternativesClicked : Event
    }
}
