/*
 * Collects upstream through catchErrors, and any non-null throwable it returns goes to onError
 * together with the collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

class ErrorHandlingFlow(private val upstream: Flow, private val onError: suspend (FlowSink, Throwable) -> Unit) : Flow {

    override suspend fun collect(collector: FlowSink) {

        upstream.catchErrors(collector)?.let { throwable ->

            onError(collector, throwable)
        }
    }
}
