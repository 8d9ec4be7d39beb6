package unnamed

typealias ItemHandler = com.slack.circuit.runtime.CircuitUiState
