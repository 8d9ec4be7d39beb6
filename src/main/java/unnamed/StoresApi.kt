package unnamed

import st.babyli.babylist.api.response.AddItemsBrandResponse
import st.babyli.babylist.api.response.StoresResponse

/**
 * Both endpoints wrap their responses in Result, so callers must check for failure.
 */
interface StoresApi {
    @HttpGet("api/v2/stores")
    suspend fun getStores(): Result<StoresResponse>

    @HttpGet("api/v2/brands/add_items")
    suspend fun addItemsToBrands(): Result<AddItemsBrandResponse>
}
