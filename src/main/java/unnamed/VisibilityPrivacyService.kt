package unnamed

import st.babyli.babylist.api.model.ApiPrivacy
import st.babyli.babylist.api.response.PrivacyResponse

/**
 * Saves the current registry's visibility settings: only the values given are sent (null leaves a
 * setting as it is), then the registry is reloaded so its privacy reads the saved values.
 */
class VisibilityPrivacyService(
    private val privacyApi: PrivacyApi,
    private val registryRepository: ActiveRegistryRepository,
) {
    suspend fun update(searchLevel: String?, visitorPassword: String?, privateAddress: Boolean?): Result<Unit> {
        val registryId = registryRepository.getRegistry2()?.id
            ?: return Result.failure(IllegalStateException("No current registry"))
        return privacyApi.updatePrivacy(
            registryId,
            PrivacyResponse(ApiPrivacy(searchLevel, visitorPassword, privateAddress)),
        ).mapCatching { registryRepository.refreshRegistry().getOrThrow() }
    }
}
