/*
 * Retrofit endpoints for stores and add-items brands, where each suspend call returns its response
 * wrapped in Result.
 */
package unnamed

import st.babyli.babylist.api.response.AddItemsBrandResponse
import st.babyli.babylist.api.response.StoresResponse
import retrofit2.http.GET

interface StoresApi {
    @GET("api/v2/stores")
    suspend fun getStores(): Result<StoresResponse>

    @GET("api/v2/brands/add_items")
    suspend fun addItemsToBrands(): Result<AddItemsBrandResponse>
}
