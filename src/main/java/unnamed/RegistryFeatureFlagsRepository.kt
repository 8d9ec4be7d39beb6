package unnamed

/**
 * Reads a registry's LaunchDarkly flags (their JSON text) from the API.
 */
class RegistryFeatureFlagsRepository(private val api: RegistryLdFlagsApi) {

    /**
     * The registry's flags JSON; a response without it is a failure.
     */
    suspend fun getRegistryLdFlags(registryId: Int): Result<String> =
        api.fetchLdFlags(registryId).mapCatching { response ->
            requireNotNull(response.ldFlags?.ldFlagsJson) { "No LD flags for registry $registryId" }
        }
}
