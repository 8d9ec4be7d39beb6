/*
 * Retrofit endpoint that fetches registry theme options, returned as a Result.
 */
package unnamed

import st.babyli.babylist.api.response.RegistryThemeOptionsResponse
import retrofit2.http.GET

interface ThemeOptionsApi {
    @GET("api/v3/registry_theme_options")
    suspend fun getThemeOptions(): Result<RegistryThemeOptionsResponse>

}
