package unnamed

/** A screen event of the app's Circuit screens, under its obfuscated name. */
typealias i13 = com.slack.circuit.runtime.CircuitUiEvent
