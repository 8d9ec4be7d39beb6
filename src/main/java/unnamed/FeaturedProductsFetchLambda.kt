package unnamed

import st.babyli.babylist.model.catalog.FeaturedPromotionalProducts

suspend fun FeaturedProductsSource.fetchFeaturedProducts(): Result<FeaturedPromotionalProducts> {
    // Loading state is set before the request starts.
    markLoading()
    return repository.fetchFeaturedPromotionalProducts()
        .mapCatching { response ->
            val featuredPromoProducts = response
                .featuredPromoProducts
                ?.let { featuredPromoProductsResponse ->
                    FeaturedPromotionalProductsMapper.fromApi(featuredPromoProductsResponse, api)
                }
            // A missing featuredPromoProducts becomes a failure here, so setError runs instead of
            // setProducts.
            requireNotNull(featuredPromoProducts)
        }.onSuccess {
            setProducts(it)
        }.onFailure {
            ErrorLogger.d(it)
            setError(it)
        }
}
