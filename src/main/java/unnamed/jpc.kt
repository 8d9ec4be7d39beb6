package unnamed

/** A result a screen hands back when it is popped (Circuit's PopResult), under its obfuscated name. */
typealias jpc = com.slack.circuit.runtime.screen.PopResult
