package unnamed

typealias CircuitUiState = com.slack.circuit.runtime.CircuitUiState
