/*
 * Caches the list of registry theme options in a CachedRepository, exposing its state as
 * dataSource. On construction it starts collecting registry change events in the repository's
 * scope and invalidates the cache when a switch changes the registry type. fetch loads and maps
 * the options, and resolveThemes forwards to refresh.
 */
package unnamed

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import st.babyli.babylist.model.registry.RegistryChangedData
import st.babyli.babylist.model.registry.RegistryThemeOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable

class RegistryThemeLoader(
    scope: CoroutineDispatcher,
    registries: Flow<RegistryChangedData>,
    val repository: ThemeOptionsApi,
) : CachedRepository<List<RegistryThemeOption>>(scope) {

    val dataSource = state

    init {
        // Reload the themes whenever the active registry switches to one of another type.
        registries.onEach {
            when (it) {
                is RegistryChangedData.Switched -> {
                    // A null oldInfo compares as a null type, so it invalidates unless the new
                    // type is also null.
                    if (it.newInfo.type != it.oldInfo?.type) {
                        invalidate()
                    }
                }
                is RegistryChangedData.PropertyUpdated -> {}
                RegistryChangedData.Inactive -> {}
                is RegistryChangedData.Initialized -> {}
            }
        }.launchIn(this.scope)
    }

    /**
     * The fetch runs in the NonCancellable context, not the caller's context.
     */
    override suspend fun fetch(): Result<List<RegistryThemeOption>> = withContext(NonCancellable) {
        // A null options or themes gives an empty list, and null entries and null mapper results
        // are dropped; an exception while mapping becomes a failed Result.
        repository.getThemeOptions().mapCatching { response ->
            response.options?.themes.orEmpty().filterNotNull().mapNotNull(RegistryThemeOptionMapper::toRegistryThemeOption)
        }
    }

    suspend fun resolveThemes(): Result<List<RegistryThemeOption>> =
        refresh()

}
