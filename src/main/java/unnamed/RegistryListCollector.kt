package unnamed

import kotlinx.coroutines.flow.FlowCollector
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryPresenter
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryScreen
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.valueOrNull

class RegistryListCollector<T>(
    private val collector: FlowCollector<List<SwitchRegistryScreen.RegistrySummary>>,
    private val registryMapper: SwitchRegistryPresenter
) : FlowCollector<T> {
    /**
     * A value that is not a DataResult fails the cast; the list element type is not checked here.
     */
    override suspend fun emit(value: T) {
        // Passes the list through RegistryUtils.prioritizeRegistry with the presenter's current
        // registry id, keeps the first three, and maps each to a summary. A result with no value
        // becomes an empty list, and a missing photo URL becomes an empty string.
        collector.emit((value as DataResult<List<Registry>?>).valueOrNull.orEmpty().let {
            RegistryUtils.prioritizeRegistry(
                registryMapper.screen.currentRegId,
                it
            )
        }
            .take(3)
            .map { reg ->
                SwitchRegistryScreen.RegistrySummary(
                    id = reg.id,
                    title = reg.title,
                    photoUrl = reg.photoUrl.orEmpty(),
                    itemCount = reg.itemCount,
                    isActive = reg.isActive
                )

            }
        )
    }
}
