/*
 * Retrofit call that sends a PUT linking the user to the given registry id.
 */
package unnamed

import retrofit2.http.Query
import retrofit2.http.PUT

internal interface UserRegistryApi {
    @PUT("api/v2/user/")
    suspend fun linkUserToRegistry(
        @Query("registry_id") registryId: Int
    ): Result<Unit>
}
