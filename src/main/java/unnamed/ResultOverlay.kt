package unnamed

typealias ResultOverlay<Result> = com.slack.circuit.overlay.Overlay<Result>
