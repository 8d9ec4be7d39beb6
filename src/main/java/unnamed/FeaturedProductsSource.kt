package unnamed

import kotlinx.coroutines.withContext
import st.babyli.babylist.model.catalog.FeaturedPromotionalProducts

class FeaturedProductsSource(
    val api: DeepLinkParser,
    val repository: FeaturedProductsRepository,
    coroutineScope: BrandCoroutineScope
) : CachedRepository<FeaturedPromotionalProducts>(coroutineScope) {

    /** The featured products as they load: loading, loaded, failed. */
    val source = state

    /**
     * Loads them with fetchFeaturedProducts, which also puts them (or the failure) in [source];
     * the call runs under NonCancellableJob.
     */
    override suspend fun fetch(): Result<FeaturedPromotionalProducts> =
        withContext(NonCancellableJob) {
            fetchFeaturedProducts()
        }
}
