package unnamed

typealias CircuitContext = com.slack.circuit.runtime.CircuitContext
