package unnamed

/** A result a later step of a flow pops back with (Circuit's PopResult). */
typealias ScreenResult = com.slack.circuit.runtime.screen.PopResult
