package unnamed

/** Content shown over a screen until it finishes with a result: Circuit's overlay. */
typealias ComposableContent<Result> = com.slack.circuit.overlay.Overlay<Result>
