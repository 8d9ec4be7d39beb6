/*
 * Retrofit GET of the user_zendesk_token endpoint, returning a token string wrapped in Result.
 */
package unnamed

import retrofit2.http.GET

interface ZendeskTokenApi {
    @GET("api/v3/user_zendesk_token")
    suspend fun getZendeskToken(): Result<String>
}
