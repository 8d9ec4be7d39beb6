package unnamed

typealias TargetLookup = com.slack.circuit.runtime.Navigator
