package unnamed

typealias ComposableLike = com.slack.circuit.runtime.screen.PopResult
