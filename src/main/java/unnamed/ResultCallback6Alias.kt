package unnamed

typealias ResultCallback6<Result> = com.slack.circuit.overlay.Overlay<Result>
