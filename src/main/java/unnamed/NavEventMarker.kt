package unnamed

typealias NavEventMarker = com.slack.circuit.runtime.screen.PopResult
