package unnamed

import st.babyli.babylist.model.registry.ExternalRegistry

// UI state for the external registries list and the import banner.
data class ImportState(
    val externalRegistries: ItemList<ExternalRegistry>,
    val showImportBanner: Boolean,
    val eventSink: (RegistryEvent) -> Unit
) : UiState {

    /**
     * The output is labelled State, not ImportState. eventSink prints as the lambda's own
     * toString.
     */
    override fun toString(): String =
        "State(externalRegistries=$externalRegistries, showImportBanner=$showImportBanner, eventSink=$eventSink)"
}
