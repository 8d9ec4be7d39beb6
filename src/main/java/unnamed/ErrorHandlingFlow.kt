package unnamed

class ErrorHandlingFlow(private val upstream: CollectableFlow, private val onError: suspend (FlowSink, Throwable) -> Unit) : CollectableFlow {

    override suspend fun collect(collector: FlowSink) {

        // onError runs only when collection ended with a throwable; normal completion returns
        // quietly.
        upstream.catchErrors(collector)?.let { throwable ->

            onError(collector, throwable)
        }
    }
}
