package qa

/** Circuit's CircuitUiState. */
typealias c_2 = com.slack.circuit.runtime.CircuitUiState
