/*
 * Defines the bulk-transfer screen key and its UI contract. The key carries an optional registry
 * item id to preselect. The state pairs each external registry with a selection flag and carries
 * the events the UI can send.
 */
package st.babyli.babylist.feature.home.chooseadventure

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.registry.ExternalRegistry
import kotlinx.collections.immutable.ImmutableList
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class BulkTransferRegistriesScreen(
    val selectedRegItemId: Int? = null,
) :
    Screen {
    data class State(
        val isLoading: Boolean,
        val transferRegistries: ImmutableList<UiTransferRegistry>,
        val showBulkTransferLimitMessage: Boolean,
        val errorMessage: String?,
        val eventSink: (Event) -> Unit,
    ) :
        CircuitUiState

    data class UiTransferRegistry(
        val externalRegistry: ExternalRegistry,
        val isSelected: Boolean,
    )

    /**
     * The UI sends these through State.eventSink.
     */
    sealed interface Event : CircuitUiEvent {
        data class Transfer(val selectedCount: Int) : Event
        data class ToggleExternalRegistrySelected(
            val id: Int,
        ) : Event

        data object GoBack : Event
    }
}
