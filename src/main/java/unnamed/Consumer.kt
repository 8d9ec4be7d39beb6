package unnamed

/** Takes the result an overlay finishes with: Circuit's overlay navigator. */
typealias Consumer<Result> = com.slack.circuit.overlay.OverlayNavigator<Result>
