/*
 * Exposes a cold flow of registry summaries built on an upstream data flow. Each collect
 * subscribes to the upstream afresh and wraps the downstream collector in RegistryListCollector,
 * which does all the mapping.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryPresenter
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryScreen

class RegistryListFlow(
    private val upstream: DataFlow<*>,
    private val registryMapper: SwitchRegistryPresenter
) : Flow<List<SwitchRegistryScreen.RegistrySummary>> {
    override suspend fun collect(collector: FlowCollector<List<SwitchRegistryScreen.RegistrySummary>>) {
        upstream.collect(
            RegistryListCollector(
                collector,
                registryMapper
            )
        )
    }
}
