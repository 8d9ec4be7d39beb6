package unnamed

typealias ReviewFilterBase = com.slack.circuit.runtime.CircuitUiEvent
