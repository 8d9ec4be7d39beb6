/*
 * Retrofit endpoint that GETs api/v2/feed with any query parameters and returns the parsed feed
 * wrapped in a Result.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.QueryMap
import st.babyli.babylist.api.response.FeedResponse

interface FeedApi {
    @GET("api/v2/feed")
    suspend fun fetchFeed(@QueryMap params: Map<String, String>): Result<FeedResponse>
}
