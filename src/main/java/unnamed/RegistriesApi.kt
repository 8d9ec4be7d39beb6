/*
 * Retrofit endpoint for the current user's registries. Each Boolean becomes an include[...] query
 * parameter, and the response comes back wrapped in a Result.
 */
package unnamed

import st.babyli.babylist.api.response.RegistriesResponse
import retrofit2.http.Query
import retrofit2.http.GET

interface RegistriesApi {

    @GET("api/v2/user/registry")
    suspend fun getRegistries(
        @Query("include[categories]") includeCategories: Boolean,
        @Query("include[number_of_items]") includeNumItems: Boolean,
        @Query("include[inactive]") includeInactive: Boolean
    ): Result<RegistriesResponse>
}
