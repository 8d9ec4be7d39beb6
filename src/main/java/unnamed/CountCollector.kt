/*
 * Counts the active registries in each emitted result and forwards that count to the wrapped
 * collector.
 */
package unnamed

import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.Registry
import kotlinx.coroutines.flow.FlowCollector

class CountCollector(private val collector: FlowCollector<Int>) :
    FlowCollector<DataResult<List<Registry>>> {
    override suspend fun emit(value: DataResult<List<Registry>>) {
        // A result with no value becomes an empty list and emits 0, so every upstream emission
        // produces exactly one count.
        collector.emit(
            value.getValueOrNull()
                .orEmpty()
                .count { it.isActive },
        )
    }
}
