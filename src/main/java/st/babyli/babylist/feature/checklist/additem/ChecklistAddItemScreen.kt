/*
 * Declares a parcelable Circuit screen for adding a checklist item; its state holds only an event
 * sink, and its Event interface declares no events.
 */
package st.babyli.babylist.feature.checklist.additem

import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen

@Parcelize
class ChecklistAddItemScreen : Screen {
    data class ChecklistAddItemState(
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState

    sealed interface Event : CircuitUiEvent
}
