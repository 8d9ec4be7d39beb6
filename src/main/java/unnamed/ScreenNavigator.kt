package unnamed

typealias ScreenNavigator = com.slack.circuit.runtime.Navigator
