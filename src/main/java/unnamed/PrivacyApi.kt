/*
 * A Retrofit interface that posts privacy settings for a registry. The registry id fills the id
 * segment of the path, and the response body comes back wrapped in a Result.
 */
package unnamed

import st.babyli.babylist.api.response.PrivacyResponse
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Body

interface PrivacyApi {

    @POST("api/v2/registry/{id}/privacy")
    suspend fun updatePrivacy(
        @Path("id") registryId: Int,
        @Body privacyResponse: PrivacyResponse
    ): Result<PrivacyResponse>

}
