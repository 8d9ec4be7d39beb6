package unnamed

/**
 * Equality includes eventSink, so a new lambda instance makes two states unequal.
 */
data class State (
    val phoneOrEmailState: ContactInputController.State,
    val eventSink: (event: SubmitAction) -> Unit
): UiState
