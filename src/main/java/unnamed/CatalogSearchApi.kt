/*
 * Declares Retrofit endpoints for catalog search: text suggestions for a query, item listings and
 * a category's products filtered by free-form query maps, and the category tree. Each call
 * suspends and is declared to return a Result wrapping its response type, and each path is
 * relative to the client's base URL.
 */
package unnamed

import st.babyli.babylist.api.response.CatalogCategoriesResponse
import st.babyli.babylist.api.response.CatalogItemsAndFacetsResponse
import st.babyli.babylist.api.response.CatalogItemsResponse
import st.babyli.babylist.api.response.CatalogSearchSuggestionsResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Path
import retrofit2.http.Query

interface CatalogSearchApi {
    @GET("api/v2/catalog/search_suggestions/")
    suspend fun searchSuggestions(
        @Query("q") searchParam: String
    ): Result<CatalogSearchSuggestionsResponse>

    @GET("api/v2/catalog/items/")
    suspend fun getCatalogItems(@QueryMap params: Map<String, String>): Result<CatalogItemsResponse>

    /**
     * categorySlug fills the path segment, and each params entry becomes one query parameter.
     */
    @GET("store/api/categories/{categorySlug}/products")
    suspend fun getCategoryProducts(
        @Path("categorySlug") categorySlug: String,
        @QueryMap params: Map<String, String>
    ): Result<CatalogItemsAndFacetsResponse>

    /** The catalog's category tree, from its root categories down. */
    @GET("api/v2/catalog/categories")
    suspend fun getCategories(): Result<CatalogCategoriesResponse>
}
