/*
 * Circuit UI state that carries only an event callback; its toString labels it State instead of
 * the class name.
 */
package unnamed

import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.CircuitUiEvent

public data class EventSinkState(
    public val eventSink: (CircuitUiEvent) -> Unit,
) : CircuitUiState {
    override fun toString(): String = "State(eventSink=$eventSink)"
}
