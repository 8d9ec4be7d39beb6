package unnamed

/** A screen state of the app's Circuit screens, under its obfuscated name. */
typealias j13 = com.slack.circuit.runtime.CircuitUiState
