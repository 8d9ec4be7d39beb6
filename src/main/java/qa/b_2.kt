package qa

/** Circuit's CircuitUiEvent. */
typealias b_2 = com.slack.circuit.runtime.CircuitUiEvent
