package unnamed

typealias CircuitUiEvent = com.slack.circuit.runtime.CircuitUiEvent
