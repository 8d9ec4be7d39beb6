package unnamed

import st.babyli.babylist.api.response.PrivacyResponse

interface PrivacyApi {

    /**
     * Updates registry privacy, and the response comes back wrapped in Result.
     */
    @Endpoint("api/v2/registry/{id}/privacy")
    suspend fun updatePrivacy(
        @PathParam("id") registryId: Int,
        @ParameterAnnotation privacyResponse: PrivacyResponse
    ): Result<PrivacyResponse>

}
