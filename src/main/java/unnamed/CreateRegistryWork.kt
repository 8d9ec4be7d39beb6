package unnamed

import st.babyli.babylist.api.request.CreateRegistryRequest
import st.babyli.babylist.model.registry.Registry

/**
 * Creates a baby registry from the onboarding answers (title, greeting, planning stage, arrival
 * date and photo); the created registry becomes the repository's active one. A temporary photo
 * url, when given, is kept on the registry in place of the one the API answers with.
 */
class CreateRegistryWork(
    private val title: String,
    private val greeting: String?,
    private val planningStage: String,
    private val arrivalDate: String?,
    private val imageUrl: String?,
    private val repository: ActiveRegistryRepository,
    private val tempImageUrl: String?,
) {
    suspend fun run(): Result<Registry> {
        val response = repository.registryApi.createRegistry(
            CreateRegistryRequest.create(title, greeting, planningStage, arrivalDate, imageUrl),
        )
        return repository.handleRegistryResponse(response, tempImageUrl)
    }
}
