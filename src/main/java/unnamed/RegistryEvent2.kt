package unnamed

import com.slack.circuit.runtime.CircuitUiEvent

/**
 * Events that are also navigation targets; each is a singleton compared by type.
 */
sealed interface RegistryEvent2 : CircuitUiEvent {
    data object OnBackPressed : RegistryEvent2

    data object OnSave : RegistryEvent2
}
