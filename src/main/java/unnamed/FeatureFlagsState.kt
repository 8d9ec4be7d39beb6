package unnamed

import kotlinx.coroutines.withContext
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.model.DataResult

class FeatureFlagsState(
    private val source: PromoBannerSource,
    private val featureFlags: FeatureFlagsRepo,
    context: BrandCoroutineScope,
) : CachedRepository<List<CatalogPromoBannerTileModel>>(
    context = context,
) {
    val stateFlow: EventStateHolder<DataResult<List<CatalogPromoBannerTileModel>>> = state

    /**
     * Exceptions from source.fetch() come back as a failed Result instead of propagating; the call
     * runs under NonCancellableJob.
     */
    override suspend fun fetch(): Result<List<CatalogPromoBannerTileModel>> =
        withContext(NonCancellableJob) {
            runCatching { source.fetch() }
        }
}
