package unnamed

import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.registry.Registry
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

/** Emits how many registries are active in each list delivered by [source]. */
class ActiveRegistryCountFlow(
    source: RegistryStream,
) : Flow<Int> {
    private val source: Flow<DataResult<List<Registry>>> = source

    /**
     * Each collect collects source anew and emits one count per upstream value.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(CountCollector(collector))
    }
}
