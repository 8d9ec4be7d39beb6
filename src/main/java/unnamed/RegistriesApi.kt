package unnamed

import st.babyli.babylist.api.response.RegistriesResponse

interface RegistriesApi {

    /**
     * Each Boolean is sent as its include[...] query parameter; the outcome comes back wrapped in
     * a Result.
     */
    @yr7("api/v2/user/registry")
    suspend fun getRegistries(
        @kad("include[categories]") includeCategories: Boolean,
        @kad("include[number_of_items]") includeNumItems: Boolean,
        @kad("include[inactive]") includeInactive: Boolean
    ): Result<RegistriesResponse>
}
