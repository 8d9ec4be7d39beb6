/*
 * Turns a flow of registry load results into lists of summaries for the switch-registry screen.
 * Collecting this flow collects the upstream through a wrapping collector. For each result, that
 * collector takes the registry list, reorders it around the presenter's current registry id, maps
 * each registry to a summary and emits the list downstream.
 */
package unnamed

import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryScreen
import st.babyli.babylist.feature.registry.switchregistry.seeallregistries.SeeAllRegistriesPresenter
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.Registry
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

class SwitchRegistriesFlow(
    private val upstream: Flow<DataResult<List<Registry>>>, private val filter: SeeAllRegistriesPresenter
) : Flow<List<SwitchRegistryScreen.RegistrySummary>> {

    private class SwitchRegistriesCollector(
        private val collector: FlowCollector<List<SwitchRegistryScreen.RegistrySummary>>,
        private val filter: SeeAllRegistriesPresenter
    ) : FlowCollector<DataResult<List<Registry>>> {

        override suspend fun emit(value: DataResult<List<Registry>>) {
            // A result with no value becomes an empty list, so downstream still gets an emission
            // for it.
            val registries = value.getValueOrNull() ?: emptyList<Registry>()
            // currentRegistryId is read at each emission, so a change in the presenter takes
            // effect with the next upstream value.
            val prioritized = RegistryUtils.prioritizeRegistry(filter.currentRegistryId, registries)
            // A missing photo URL becomes an empty string in the summary.
            val summaries = prioritized.map { registry ->
                SwitchRegistryScreen.RegistrySummary(registry.id, registry.title, registry.photoUrl ?: "", registry.itemCount, registry.isActive)
            }
            collector.emit(summaries)
        }

    }

    override suspend fun collect(collector: FlowCollector<List<SwitchRegistryScreen.RegistrySummary>>) =
        upstream.collect(SwitchRegistriesCollector(collector, filter))

}
