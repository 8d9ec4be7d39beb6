package unnamed

import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.Registry

class CountCollector(private val collector: ne7<Int>) :
    ne7<DataResult<List<Registry>>> {
    override suspend fun emit(value: DataResult<List<Registry>>) {
        // A result with no value emits 0 rather than being skipped.
        collector.emit(
            value.getValueOrNull()
                .orEmpty()
                .count { it.isActive },
        )
    }
}
