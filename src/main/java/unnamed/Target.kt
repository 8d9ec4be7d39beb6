package unnamed

typealias Target = com.slack.circuit.runtime.CircuitUiEvent
