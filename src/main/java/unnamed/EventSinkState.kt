package unnamed

public data class EventSinkState(
    public val eventSink: (UiEvent) -> Unit,
) : UiState {
    /**
     * Overrides the data class default, so the printed name is State, not EventSinkState.
     */
    override fun toString(): String = "State(eventSink=$eventSink)"
}
