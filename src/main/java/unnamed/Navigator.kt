package unnamed

typealias Navigator = com.slack.circuit.runtime.Navigator
