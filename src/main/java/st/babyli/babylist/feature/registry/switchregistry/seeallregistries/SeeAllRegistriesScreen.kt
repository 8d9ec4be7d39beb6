/*
 * Defines the navigation key for the see-all-registries screen, which carries the current registry
 * id and an analytics location. It also declares the State the screen renders and the Events its
 * UI sends back. @Parcelize lets the screen be written to a Parcel.
 */
package st.babyli.babylist.feature.registry.switchregistry.seeallregistries

import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryScreen
import unnamed.AnalyticsEvents

@Parcelize
data class SeeAllRegistriesScreen(
    val currentRegistryId: Int,
    val location: AnalyticsEvents.EventLocation
) : Screen {
    data class State(
        val currentRegistryId: Int,
        val activeRegistries: List<SwitchRegistryScreen.RegistrySummary>,
        val deactivatedRegistries: List<SwitchRegistryScreen.RegistrySummary>,
        val isLoading: Boolean,
        val eventSink: (Event) -> Unit
    ) : CircuitUiState

    sealed interface Event : CircuitUiEvent {
        data object BackPressed : Event
        /**
         * regId is the id passed to the repository's loadRegistry.
         */
        data class RegistrySelected(val regId: Int) : Event
    }
}
