package unnamed

typealias UiEvent = com.slack.circuit.runtime.CircuitUiEvent
