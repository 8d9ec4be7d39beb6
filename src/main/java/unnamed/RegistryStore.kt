package unnamed

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import st.babyli.babylist.api.model.ApiNoticeAttributes
import st.babyli.babylist.api.request.UpdateNoticeRequest
import st.babyli.babylist.api.response.UpdateNoticeResponse

/**
 * The notice calls of the registry interactor (RegistryInteractor): a notice of the active
 * registry is updated by its id. Each answer comes back as a Result through the client's call
 * adapter.
 */
interface RegistryStore {

    /** Runs [action] on the registry's notice [noticeId] (a notice's call to action). */
    @PUT("api/v3/registries/{id}/notices/{notice_id}")
    suspend fun syncCode(
        @Path("id") registryId: Int,
        @Path("notice_id") noticeId: String,
        @Query("action") action: String,
    ): Result<UpdateNoticeResponse>

    @PUT("api/v3/registries/{id}/notices/{notice_id}")
    suspend fun updateNotice(
        @Path("id") registryId: Int,
        @Path("notice_id") noticeId: String,
        @Body request: UpdateNoticeRequest,
    ): Result<UpdateNoticeResponse>
}

/**
 * Dismisses the registry's notice [noticeId] when [dismiss] is true and sets its attributes (the
 * health insurance check's eligibility, state and insurance); null values are left out.
 */
suspend fun RegistryStore.updateDetails(
    registryId: Int,
    noticeId: String,
    dismiss: Boolean?,
    eligible: Boolean?,
    stateId: Int?,
    insuranceId: Int?,
): Result<UpdateNoticeResponse> = updateNotice(
    registryId,
    noticeId,
    UpdateNoticeRequest(
        type = noticeId,
        dismissed = dismiss,
        noticeAttributes = ApiNoticeAttributes(eligible = eligible, stateId = stateId, insuranceId = insuranceId),
    ),
)
