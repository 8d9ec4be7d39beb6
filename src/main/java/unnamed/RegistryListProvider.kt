/*
 * Caches the user's registry list and refreshes it when the change flow reports a property update
 * or a switch. Collection starts at construction, in the repository scope. loadRegistries returns
 * the cached list or fetches it. getRegistries only reads the current state and gives null when no
 * value is held.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.registry.RegistryChangedData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable

class RegistryListProvider(
    context: CoroutineDispatcher,
    flow: Flow<RegistryChangedData>,
    private val source: RegistriesApi
) : CachedRepository<List<Registry>>(context) {
    /**
     * This runs after the superclass constructor, so the inherited scope already exists.
     * Initialized events are ignored.
     */
    init {
        flow.onEach { data: RegistryChangedData ->
            when (data) {
                is RegistryChangedData.Initialized -> {}
                is RegistryChangedData.PropertyUpdated -> this@RegistryListProvider.refresh()
                // The Inactive event calls withDispatcher instead of refresh.
                RegistryChangedData.Inactive -> this@RegistryListProvider.withDispatcher()
                is RegistryChangedData.Switched -> this@RegistryListProvider.refresh()
            }
        }.launchIn(scope)
    }

    /**
     * Runs the fetch with NonCancellable in the context, whose cancel does nothing.
     */
    override suspend fun fetch(): Result<List<Registry>> = withContext(NonCancellable) {
        // Every registry of the user, inactive ones too, with categories and item counts.
        source.getRegistries(true, true, true)
            .mapCatching { response -> response.registries.map { RegistryMapper.toRegistry(it, false) } }
    }

    /**
     * This never fetches, so it returns null until a load succeeds.
     */
    fun getRegistries(): List<Registry>? = state.value.getValueOrNull()
    suspend fun loadRegistries(): Result<List<Registry>> = getOrFetch()
}
