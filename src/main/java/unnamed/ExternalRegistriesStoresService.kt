/*
 * Retrofit service with one suspend GET: the registry id fills the {id} path segment, and the
 * stores come back as a Result-wrapped list.
 */
package unnamed

import st.babyli.babylist.api.response.ExternalRegistriesStoresResponse
import retrofit2.http.Path
import retrofit2.http.GET

interface ExternalRegistriesStoresService {
    @GET("api/v2/registries/{id}/external_registries/stores")
    suspend fun getExternalRegistryStores(
        @Path("id") registryId: Int,
    ): Result<List<ExternalRegistriesStoresResponse>>
}
