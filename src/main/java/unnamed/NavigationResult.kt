package unnamed

/** A result a screen pops back to its caller with (Circuit's PopResult). */
typealias NavigationResult = com.slack.circuit.runtime.screen.PopResult
