package unnamed

/** The navigator of a Circuit screen under the name the invitation review gives it. */
typealias BackStack = com.slack.circuit.runtime.Navigator
