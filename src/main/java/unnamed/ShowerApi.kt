package unnamed

import st.babyli.babylist.api.request.ShowerRequest
import st.babyli.babylist.api.response.ApiShowerV3

/**
 * Every call returns a Result instead of throwing. `id` is the registry id, and `showerId` selects
 * one shower within it.
 */
public interface ShowerApi {
    @GetRequest("api/v3/registries/{id}/showers")
    public suspend fun getShowers(@PathParam("id") registryId: Int): Result<List<ApiShowerV3>>

    @PostRequest("api/v3/registries/{id}/showers")
    public suspend fun createShower(@PathParam("id") registryId: Int, @ParameterAnnotation showerRequest: ShowerRequest): Result<ApiShowerV3>

    @DeleteRequest("api/v3/registries/{id}/showers/{showerId}")
    public suspend fun deleteShower(@PathParam("id") registryId: Int, @PathParam("showerId") showerId: Int): Result<Unit>

    @PutRequest("api/v3/registries/{id}/showers/{showerId}")
    public suspend fun updateShower(@PathParam("id") registryId: Int, @PathParam("showerId") showerId: Int, @ParameterAnnotation showerRequest: ShowerRequest): Result<ApiShowerV3>
}
