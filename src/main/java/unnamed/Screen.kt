package unnamed

typealias Screen = com.slack.circuit.runtime.screen.Screen
