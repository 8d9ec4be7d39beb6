/*
 * The back and save events of a menu child screen, typed as Circuit UI events.
 */
package unnamed

import com.slack.circuit.runtime.CircuitUiEvent

sealed interface MenuChildUiEvent : CircuitUiEvent {
    data object OnBackPressed : MenuChildUiEvent

    data object OnSave : MenuChildUiEvent
}
