package ta

/** Circuit's Screen. */
typealias b_2 = com.slack.circuit.runtime.screen.Screen
