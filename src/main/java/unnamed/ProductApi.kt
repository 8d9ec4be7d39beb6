/*
 * Retrofit interface with suspend calls that each fetch product data by an integer id and return
 * it wrapped in Result.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.Path
import st.babyli.babylist.api.model.ApiRelatedGuide
import st.babyli.babylist.api.response.ProductResponse
import st.babyli.babylist.api.response.ProductSimilarItemsResponse
import st.babyli.babylist.api.response.RecommendedProductsResponse

interface ProductApi {
    /**
     * The similar-items and guides paths use the store/api prefix and the others use api/v2 or
     * api/v3; all of them are relative to the client's base URL.
     */
    @GET("store/api/products/{id}/similar-items")
    suspend fun fetchSimilarItems(
        @Path("id") productId: Int,
    ): Result<ProductSimilarItemsResponse>

    @GET("api/v2/products/{id}/recommendations")
    suspend fun fetchRecommendations(
        @Path("id") productId: Int,
    ): Result<RecommendedProductsResponse>

    @GET("store/api/generic_product/{id}/guides")
    suspend fun fetchGenericProductGuides(
        @Path("id") productId: Int,
    ): Result<List<ApiRelatedGuide>>

    @GET("api/v3/products/{id}")
    suspend fun fetchProduct(
        @Path("id") productId: Int,
    ): Result<ProductResponse>

    /**
     * Looks up a generic product by its own id but decodes into the same ProductResponse as
     * fetchProduct.
     */
    @GET("api/v2/generic_products/{id}")
    suspend fun fetchGenericProduct(
        @Path("id") genericProductId: Int,
    ): Result<ProductResponse>
}
