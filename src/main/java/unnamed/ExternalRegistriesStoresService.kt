package unnamed

import st.babyli.babylist.api.response.ExternalRegistriesStoresResponse

interface ExternalRegistriesStoresService {
    /**
     * The "id" on registryId matches the {id} placeholder in this path.
     */
    @yr7("api/v2/registries/{id}/external_registries/stores")
    suspend fun getExternalRegistryStores(
        @hbc("id") registryId: Int,
    ): Result<List<ExternalRegistriesStoresResponse>>
}
