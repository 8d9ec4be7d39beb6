/*
 * Cold flow that turns each upstream DataResult of registries into a list of switch-screen
 * summaries. collect wraps the downstream collector, so each upstream emission produces exactly
 * one downstream emission. Each collect call starts a new upstream collection.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryScreen
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.Registry

class SwitchRegistryMapper(
    private val upstream: DataFlow<List<Registry>>,
) : Flow<List<SwitchRegistryScreen.RegistrySummary>> {
    override suspend fun collect(collector: FlowCollector<List<SwitchRegistryScreen.RegistrySummary>>) {
        upstream.collect(SwitchRegistryCollector(collector))
    }

    class SwitchRegistryCollector(
        private val downstream: FlowCollector<List<SwitchRegistryScreen.RegistrySummary>>,
    ) : FlowCollector<DataResult<List<Registry>>> {
        /**
         * A result with no value emits an empty list instead of being skipped. A missing photoUrl
         * becomes an empty string. For example, three registries with one active emit two
         * summaries.
         */
        override suspend fun emit(value: DataResult<List<Registry>>) {
            // Only registries that are not the active one can be switched to.
            downstream.emit(
                value.getValueOrNull().orEmpty().filterNot { it.isActive }.map { registry ->
                    SwitchRegistryScreen.RegistrySummary(
                        registry.id,
                        registry.title,
                        registry.photoUrl.orEmpty(),
                        registry.itemCount,
                        registry.isActive,
                    )
                },
            )
        }
    }
}
