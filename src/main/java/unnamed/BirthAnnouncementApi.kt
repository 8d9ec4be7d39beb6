package unnamed

import st.babyli.babylist.api.request.CreateBirthAnnouncementRequest
import st.babyli.babylist.api.response.AsyncJobBirthAnnouncementResponse
import st.babyli.babylist.api.response.BirthAnnouncementsResponse
import st.babyli.babylist.api.response.CreateBirthAnnouncementResponse
import retrofit2.http.POST
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Api version 3 calls dealing with birth announcements.
 */
interface BirthAnnouncementApi {

    /**
     * Fetches the current birth announcements for the registry.
     *
     * @param registryId the current registry id
     */
    @GET("api/v3/registries/{registryId}/birth_announcements")
    suspend fun getBirthAnnouncements(@Path("registryId") registryId: Int): Result<BirthAnnouncementsResponse>

    /**
     * creates a new birth announcement.
     *
     * @param registryId the current registry id
     */
    @POST("api/v3/registries/{registryId}/birth_announcements")
    suspend fun createBirthAnnouncement(
        @Path("registryId") registryId: Int,
        @Body request: CreateBirthAnnouncementRequest,
    ): Result<CreateBirthAnnouncementResponse>

    /**
     * Fetches the current asynch job for the job key
     *
     * @param jobKey the current job key
     */
    @GET("api/v3/async_jobs/{jobKey}")
    suspend fun getAsyncJob(@Path("jobKey") jobKey: String): Result<AsyncJobBirthAnnouncementResponse>
}
