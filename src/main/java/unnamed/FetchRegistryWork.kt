package unnamed

import st.babyli.babylist.model.registry.Registry
import timber.log.Timber

/**
 * The registry repository's fetch: the active registry is the signed-in user's default one, whose
 * id comes with the user; it is loaded from the API and handed to handleRegistryResponse, which
 * keeps it as the repository's value (and so in the database).
 */
object FetchRegistryWork {
    suspend fun run(repository: ActiveRegistryRepository): Result<Registry> {
        val registryId = repository.userSession.fetchUser()
            .mapCatching { user -> requireNotNull(user.registryId) { "User has no registry" } }
            .getOrElse { e ->
                Timber.d(e)
                return Result.failure(e)
            }
        return repository.handleRegistryResponse(repository.registryApi.getRegistry(registryId), null)
    }
}
