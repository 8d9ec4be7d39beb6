/*
 * Declares Retrofit suspend calls for guide posts. Both use the same endpoint and differ only in
 * the query parameter sent, collection or q. FeaturedCollection holds slug strings for named
 * collections.
 */
package unnamed

import st.babyli.babylist.api.response.GuidesResponse
import retrofit2.http.Query
import retrofit2.http.GET

interface GuidesApi {
    @GET("api/v2/posts")
    suspend fun fetchGuidesByCollection(@Query("collection") collection: String): Result<GuidesResponse>

    @GET("api/v2/posts")
    suspend fun searchGuides(@Query("q") searchParam: String): Result<GuidesResponse>

    enum class FeaturedCollection(val slug: String) {
        APP_POSTS("featured-mobile-app-posts"),
        BIRTHDAY("featured-guides-birthday"),
        HOLIDAY("featured-guides-holiday")
    }
}
