/*
 * Declares a parcelable Circuit screen that carries a starting quantity and an unlimited flag,
 * with the UI state it renders and the events its UI sends.
 */
package st.babyli.babylist.feature.registry.regitemdetails.quantity

import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
class ItemDetailsQuantityScreen(
    val quantity: Int,
    val unlimited: Boolean
) : Screen {
    /**
     * Defaults give an unchanged state with quantity 1 and an event sink that does nothing.
     */
    data class State(
        val hasUnsavedChanges: Boolean = false,
        val isAddingItem: Boolean = false,
        val quantity: Int = 1,
        val eventSink: (Event) -> Unit = {}
    ) : CircuitUiState {

    }

    sealed interface Event : CircuitUiEvent {
        data class UnlimitedCheckChanged(val isChecked: Boolean) : Event

        data class QuantityUpdated(val quantity: Int) : Event
    }
}
