/*
 * Adapts an event sink to FlowCollector, forwarding each emitted value to delegate.send.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowDelegateCollector<T>(
    delegate: EventSinkScope<T>,
) : FlowCollector<T> {

    val delegate: EventSink3<T> = delegate

    override suspend fun emit(value: T) {
        delegate.send(value)
    }
}
