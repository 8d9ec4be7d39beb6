package unnamed

import st.babyli.babylist.model.registry.ExternalRegistry
import kotlinx.collections.immutable.ImmutableList
import com.slack.circuit.runtime.CircuitUiState

// UI state for the external registries list and the import banner.
data class ImportState(
    val externalRegistries: ImmutableList<ExternalRegistry>,
    val showImportBanner: Boolean,
    val eventSink: (RegistryEvent) -> Unit
) : CircuitUiState {

    /**
     * The output is labelled State, not ImportState. eventSink prints as the lambda's own
     * toString.
     */
    override fun toString(): String =
        "State(externalRegistries=$externalRegistries, showImportBanner=$showImportBanner, eventSink=$eventSink)"
}
