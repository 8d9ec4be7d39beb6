/*
 * Retrofit endpoint that fetches the app configuration, wrapped in a Result.
 */
package unnamed

import kotlin.Result
import st.babyli.babylist.api.response.ConfigResponse
import retrofit2.http.GET

interface ConfigApi {

    @GET("api/v2/config")
    suspend fun getConfig(): Result<ConfigResponse>
}
