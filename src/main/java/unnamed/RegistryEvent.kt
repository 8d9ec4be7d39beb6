/*
 * Defines the Circuit UI events of a registry screen: add, transfer, edit by item id, opening an
 * external registry link and dismissing the transfer banner.
 */
package unnamed

import com.slack.circuit.runtime.CircuitUiEvent

sealed interface RegistryEvent : CircuitUiEvent {
    data object AddClicked : RegistryEvent
    data object TransferClicked : RegistryEvent
    data class EditClicked(val regItemId: Int) : RegistryEvent
    data class ExternalRegistryClicked(
        val url: String,
        val regItemId: Int,
        val storeName: String?,
    ) : RegistryEvent
    data object DismissTransferBanner : RegistryEvent
}
