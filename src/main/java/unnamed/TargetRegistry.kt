package unnamed

/** Circuit's Navigator under the name the email preferences presenter takes it by. */
typealias TargetRegistry = com.slack.circuit.runtime.Navigator
