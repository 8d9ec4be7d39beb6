package st.babyli.babylist.feature.menu.child.hostedevents.createedit.locationpicker

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.address.AddressFormScreen
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import st.babyli.babylist.model.hostedevents.EventLocation
import unnamed.NavEventMarker
import unnamed.NavigationTarget
import unnamed.Screen
import unnamed.UiState

/**
 * A null initialLocation opens the picker with an empty name and an address holding only the
 * United States country.
 */
@Parcelize
data class LocationPickerScreen(
    val initialLocation: EventLocation?,
) : Screen {

    sealed interface SelectEvent : NavEventMarker {
        @Parcelize
        data class Selected(val location: EventLocation) : SelectEvent
    }

    sealed interface NameEvent : NavigationTarget {
        data class LocationNameChanged(val name: String) : NameEvent
    }

    /**
     * locationNameError is null while the name is valid; eventSink only carries name edits.
     */
    data class State(
        val saveToolbarState: SaveToolbarScreen.SaveToolbarState,
        val locationName: String,
        val locationNameError: String?,
        val addressFormState: AddressFormScreen.State,
        val eventSink: (NameEvent) -> Unit,
    ) : UiState
}
