package unnamed

import kotlinx.coroutines.withContext
import st.babyli.babylist.model.catalog.FeaturedPromotionalProducts
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable

class FeaturedProductsSource(
    val api: DeepLinkParser,
    val repository: FeaturedProductsRepository,
    coroutineScope: CoroutineDispatcher
) : CachedRepository<FeaturedPromotionalProducts>(coroutineScope) {

    /** The featured products as they load: loading, loaded, failed. */
    val source = state

    /**
     * Loads them with fetchFeaturedProducts, which also puts them (or the failure) in [source];
     * the call runs under NonCancellable.
     */
    override suspend fun fetch(): Result<FeaturedPromotionalProducts> =
        withContext(NonCancellable) {
            fetchFeaturedProducts()
        }
}
