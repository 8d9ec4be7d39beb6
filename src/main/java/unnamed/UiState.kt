package unnamed

typealias UiState = com.slack.circuit.runtime.CircuitUiState
