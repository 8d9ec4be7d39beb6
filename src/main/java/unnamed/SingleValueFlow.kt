/*
 * A cold Flow that emits its one stored value to every collector, then completes.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SingleValueFlow(
    value: FlowValue,
) : Flow<Any?> {
    @JvmField
    val value: Any? = value

    override suspend fun collect(collector: FlowCollector<Any?>) {
        collector.emit(value)
    }
}
