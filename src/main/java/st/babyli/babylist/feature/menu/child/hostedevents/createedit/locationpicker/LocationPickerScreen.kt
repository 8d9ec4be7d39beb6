/*
 * Defines the location picker route: the optional starting location it opens with, the result it
 * pops back, the single UI event it takes and the state its presenter produces.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.createedit.locationpicker

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.address.AddressFormScreen
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import st.babyli.babylist.model.hostedevents.EventLocation
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class LocationPickerScreen(
    val initialLocation: EventLocation?,
) : Screen {

    /**
     * This is the pop result that the previous screen receives. It is parcelable so it can cross a
     * back-stack save and restore.
     */
    sealed interface SelectEvent : PopResult {
        @Parcelize
        data class Selected(val location: EventLocation) : SelectEvent
    }

    /**
     * Name edits are the only UI event. Toolbar and address form events travel through their own
     * nested states.
     */
    sealed interface NameEvent : CircuitUiEvent {
        data class LocationNameChanged(val name: String) : NameEvent
    }

    /**
     * Bundles the nested toolbar and address form states with the name, its error text, which is
     * null when valid, and the sink.
     */
    data class State(
        val saveToolbarState: SaveToolbarScreen.SaveToolbarState,
        val locationName: String,
        val locationNameError: String?,
        val addressFormState: AddressFormScreen.State,
        val eventSink: (NameEvent) -> Unit,
    ) : CircuitUiState
}
