package unnamed

import st.babyli.babylist.api.response.CatalogFeaturedPromotionalProductsResponse
import retrofit2.http.GET

/** The store's featured promotional products (FeaturedProductsSource loads them through it). */
interface FeaturedProductsRepository {
    @GET("store/api/featured_promo_products")
    suspend fun fetchFeaturedPromotionalProducts(): Result<CatalogFeaturedPromotionalProductsResponse>
}
