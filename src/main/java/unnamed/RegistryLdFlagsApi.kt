/*
 * A Retrofit endpoint that fetches a registry's ld_flags by its id, typed as a Result of the
 * response.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.Path
import st.babyli.babylist.api.response.RegistryLdFlagsResponse

interface RegistryLdFlagsApi {
  @GET("api/v3/registries/{registry_id}/ld_flags")
  suspend fun fetchLdFlags(@Path("registry_id") registryId: Int): Result<RegistryLdFlagsResponse>
}
