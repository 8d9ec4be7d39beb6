package unnamed;

// Passes a reported status, with a TRUE result, on to the result sink.
public final class EventForwarder extends EventSource {
    public final ResultSink eventSink;

    public EventForwarder(ResultSink resultSink) {
        this.eventSink = resultSink;
    }

    /**
     * Closing needs no handling.
     */
    @Override
    public final void onClosed() {}

    @Override
    public final void onEvent(StatusResult statusResult) {
        // Whatever the status, TRUE goes along as the result.
        GmsStatusHelper.resolveResult(statusResult.status, Boolean.TRUE, this.eventSink);
    }
}
