package unnamed

import st.babyli.babylist.api.response.GuidesResponse

/**
 * Both calls use the same path and differ only in their query parameter.
 */
interface GuidesApi {
    @yr7("api/v2/posts")
    suspend fun fetchGuidesByCollection(@kad("collection") collection: String): Result<GuidesResponse>

    @yr7("api/v2/posts")
    suspend fun searchGuides(@kad("q") searchParam: String): Result<GuidesResponse>

    /**
     * A slug is meant to be passed as the collection argument.
     */
    enum class FeaturedCollection(val slug: String) {
        APP_POSTS("featured-mobile-app-posts"),
        BIRTHDAY("featured-guides-birthday"),
        HOLIDAY("featured-guides-holiday")
    }
}
