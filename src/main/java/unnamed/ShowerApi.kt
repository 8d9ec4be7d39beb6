/*
 * Retrofit interface for the showers of a registry, with list, create, delete and update calls
 * that take the registry id in the path. Every call is a suspend function that returns a `Result`
 * instead of throwing.
 */
package unnamed

import st.babyli.babylist.api.request.ShowerRequest
import st.babyli.babylist.api.response.ApiShowerV3
import retrofit2.http.POST
import retrofit2.http.GET
import retrofit2.http.DELETE
import retrofit2.http.Path
import retrofit2.http.Body
import retrofit2.http.PUT

public interface ShowerApi {
    @GET("api/v3/registries/{id}/showers")
    public suspend fun getShowers(@Path("id") registryId: Int): Result<List<ApiShowerV3>>

    @POST("api/v3/registries/{id}/showers")
    public suspend fun createShower(@Path("id") registryId: Int, @Body showerRequest: ShowerRequest): Result<ApiShowerV3>

    /**
     * Deleting needs both ids and yields no payload, only success or failure.
     */
    @DELETE("api/v3/registries/{id}/showers/{showerId}")
    public suspend fun deleteShower(@Path("id") registryId: Int, @Path("showerId") showerId: Int): Result<Unit>

    @PUT("api/v3/registries/{id}/showers/{showerId}")
    public suspend fun updateShower(@Path("id") registryId: Int, @Path("showerId") showerId: Int, @Body showerRequest: ShowerRequest): Result<ApiShowerV3>
}
