package unnamed

import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.registry.Registry

/** Emits how many registries are active in each list delivered by [source]. */
class ActiveRegistryCountFlow(
    source: RegistryStream,
) : me7<Int> {
    private val source: me7<DataResult<List<Registry>>> = source

    /**
     * Each collect collects source anew and emits one count per upstream value.
     */
    override suspend fun collect(collector: ne7<Int>) {
        source.collect(CountCollector(collector))
    }
}
