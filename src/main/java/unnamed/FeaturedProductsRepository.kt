package unnamed

import st.babyli.babylist.api.response.CatalogFeaturedPromotionalProductsResponse

/** The store's featured promotional products (FeaturedProductsSource loads them through it). */
interface FeaturedProductsRepository {
    @GET("store/api/featured_promo_products")
    suspend fun fetchFeaturedPromotionalProducts(): Result<CatalogFeaturedPromotionalProductsResponse>
}
