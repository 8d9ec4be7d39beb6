package unnamed

import kotlinx.coroutines.withContext
import st.babyli.babylist.model.catalog.FeaturedPromotionalProducts

class FeaturedProductsSource(
    private val api: DeepLinkParser,
    private val repository: FeaturedProductsRepository,
    coroutineScope: BrandCoroutineScope
) : CachedRepository<FeaturedPromotionalProducts>(coroutineScope) {

    override suspend fun fetch(): Result<FeaturedPromotionalProducts> =
        withContext(qnb.a_5) {
            // Any thrown exception becomes a failed Result; a failed fetch inside becomes null
            // instead.
            runCatching {
                val currentUser = repository.fetchCurrentUser().getOrNull()

                val baseProduct = api.fetchFeaturedProductItem().getOrNull()
                val briProduct = api.fetchRegistrantFeaturedProductItem().getOrNull()

                // individualXl is baseProduct only when sharingReward exists and the user has
                // explicitly never enabled a registry; otherwise, or if baseProduct is null,
                // briProduct.
                FeaturedPromotionalProducts(
                    individualXl = FeaturedProduct.sharingReward?.let { reward ->
                        if (currentUser?.registries?.hasEverEnabledRegistry == false) {
                            baseProduct
                        } else null
                    } ?: briProduct,
                    individualXl615 = FeaturedProduct.create615(baseProduct, briProduct),
                    titaniumXl660 = FeaturedProduct.create660(baseProduct, briProduct)
                )
            }
        }

    override val source = e
}
