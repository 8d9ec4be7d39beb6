package unnamed

typealias NavigationTarget = com.slack.circuit.runtime.CircuitUiEvent
