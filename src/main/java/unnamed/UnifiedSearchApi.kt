/*
 * Retrofit interface for GET api/v3/search that sends the query, event location and events flag as
 * query parameters and returns the response in a Result.
 */
package unnamed

import kotlin.Result
import st.babyli.babylist.api.response.UnifiedSearchResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** Unified search */
interface UnifiedSearchApi {
    @GET("api/v3/search")
    suspend fun search(
        @Query("q") q: String,
        @Query("event_location") eventLocation: String,
        @Query("return_search_events") returnSearchEvents: Boolean
    ): Result<UnifiedSearchResponse>
}
