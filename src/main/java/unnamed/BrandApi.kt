package unnamed

import st.babyli.babylist.api.response.BrandProductsResponse
import st.babyli.babylist.api.response.BrandResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * A brand's page (by slug or id) and its featured products; failures come back as Result values.
 */
interface BrandApi {
    @GET("api/v3/brands/{slug}")
    suspend fun getBrand(
        @Path("slug") slug: String?,
        @Query("batch_size") batchSize: Int?,
    ): Result<BrandResponse>

    @GET("api/v3/brands/{id}/products")
    suspend fun getBrandProducts(@Path("id") brandId: Int): Result<BrandProductsResponse>
}
