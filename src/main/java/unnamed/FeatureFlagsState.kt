package unnamed

import kotlinx.coroutines.withContext
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.model.DataResult
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable

class FeatureFlagsState(
    private val source: PromoBannerSource,
    private val featureFlags: FeatureFlagsRepo,
    context: CoroutineDispatcher,
) : CachedRepository<List<CatalogPromoBannerTileModel>>(
    context = context,
) {
    val stateFlow: StateFlow<DataResult<List<CatalogPromoBannerTileModel>>> = state

    /**
     * Exceptions from source.fetch() come back as a failed Result instead of propagating; the call
     * runs under NonCancellable.
     */
    override suspend fun fetch(): Result<List<CatalogPromoBannerTileModel>> =
        withContext(NonCancellable) {
            runCatching { source.fetch() }
        }
}
