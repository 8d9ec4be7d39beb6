/*
 * Refreshes the featured promotional products held by a FeaturedProductsSource. It invalidates
 * first, then fetches from the repository and maps the response with api. The result goes to
 * updateValue; any failure, including an exception thrown by the mapper, is logged and passed to
 * setError. The same Result is returned to the caller.
 */
package unnamed

import st.babyli.babylist.model.catalog.FeaturedPromotionalProducts
import timber.log.Timber

suspend fun FeaturedProductsSource.fetchFeaturedProducts(): Result<FeaturedPromotionalProducts> {
    invalidate()
    return repository.fetchFeaturedPromotionalProducts()
        .mapCatching { response ->
            val featuredPromoProducts = response
                .featuredPromoProducts
                ?.let { featuredPromoProductsResponse ->
                    FeaturedPromotionalProductsMapper.map(featuredPromoProductsResponse, api)
                }
            // A missing featuredPromoProducts becomes a failure here, so setError runs instead of
            // updateValue.
            requireNotNull(featuredPromoProducts)
        }.onSuccess {
            updateValue(it)
        }.onFailure {
            Timber.d(it)
            setError(it)
        }
}
