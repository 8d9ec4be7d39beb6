package unnamed

import st.babyli.babylist.api.response.RegistryThemeOptionsResponse

/**
 * A single suspend call whose outcome comes back wrapped in Result.
 */
interface ThemeOptionsApi {
    @yr7("api/v3/registry_theme_options")
    suspend fun getThemeOptions(): Result<RegistryThemeOptionsResponse>

}
