package unnamed

import st.babyli.babylist.model.registry.RegistryChangedData
import st.babyli.babylist.model.registry.RegistryThemeOption

/**
 * Caches the registry theme options and drops them whenever a switched-to registry has a different
 * type.
 */
class RegistryThemeLoader(
    scope: BrandCoroutineScope,
    registries: CollectableFlow<RegistryChangedData>,
    val repository: ThemeOptionsApi,
) : CachedRepository<List<RegistryThemeOption>>(scope) {

    val themes: CacheFlow = cacheFlow

    init {
        // Reload the themes whenever the active registry switches to one of another type.
        TransformFlow(registries) {
            when (it) {
                is RegistryChangedData.Switched -> {
                    // When oldInfo is null the left side is null, so the first switch invalidates
                    // unless the new type is null too.
                    if (it.newInfo.type != it.oldInfo?.type) {
                        invalidate()
                    }
                }
                is RegistryChangedData.PropertyUpdated -> {}
                RegistryChangedData.Inactive -> {}
                is RegistryChangedData.Initialized -> {}
            }
        }.launchIn(coroutineScope)
    }

    /**
     * The fetch runs in the NonCancellableJob context, not the caller's context.
     */
    override suspend fun fetch(): Result<List<RegistryThemeOption>> = withContext(NonCancellableJob) {
        repository.blockingGetRegistryThemeOption()
    }

    suspend fun resolveThemes(): Result<List<RegistryThemeOption>> =
        get()

}
