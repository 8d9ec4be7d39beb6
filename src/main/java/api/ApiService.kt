package api

import retrofit2.Response
import retrofit2.http.GET
import st.babyli.babylist.App
import st.babyli.babylist.api.response.BabylistCartItemsResponse
import st.babyli.babylist.api.response.CatalogCategoriesResponse

/**
 * The API calls of the sync workers and the older models, as a Retrofit service on the app's API
 * client. Each answers the whole HTTP response: a status outside 2xx comes back as a response that
 * is not successful, and only a transport or parsing failure is thrown.
 */
interface ApiService {

    @GET("api/v2/catalog/categories")
    suspend fun getCategories(): Response<CatalogCategoriesResponse>

    @GET("api/v2/suggested_stores")
    suspend fun fetchSuggestedStores(): Response<StoreListResponse>

    @GET("api/v3/cart")
    suspend fun getCart(): Response<BabylistCartItemsResponse>

    companion object {
        /** The website's address: the current API environment's base URL. */
        val babylistUrl: String
            get() = App.appComponent.apiClient.get().getBaseUrl()
    }
}
