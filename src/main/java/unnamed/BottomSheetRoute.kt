package unnamed

/** A bottom sheet shown over a screen until it finishes with a result: Circuit's overlay. */
typealias BottomSheetRoute<Result> = com.slack.circuit.overlay.Overlay<Result>
