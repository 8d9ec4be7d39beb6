/*
 * Defines the parcelable resume address screen key, the state the presenter emits (loading flag,
 * address form state, event sink) and the two events the UI can send: dismiss and save.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.address

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.address.AddressFormScreen
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data object ResumeAddressScreen : Screen {
    data class State(
        val isLoading: Boolean,
        val addressFormState: AddressFormScreen.State,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState

    sealed interface Event : CircuitUiEvent {
        object Dismiss : Event

        data object SaveAddress : Event
    }
}
