package unnamed

typealias ScreenKey = com.slack.circuit.runtime.screen.Screen
