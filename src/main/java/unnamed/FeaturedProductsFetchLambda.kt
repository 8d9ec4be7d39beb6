package unnamed

import st.babyli.babylist.model.catalog.FeaturedPromotionalProducts

suspend fun FeaturedProductsSource.fetchFeaturedProducts(): Result<FeaturedPromotionalProducts> {
    // Loading state is set before the request starts.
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
            ErrorLogger.d(it)
            setError(it)
        }
}
