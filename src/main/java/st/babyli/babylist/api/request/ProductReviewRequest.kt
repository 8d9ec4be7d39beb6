package st.babyli.babylist.api.request

import unnamed.z0f

/**
 * Title is optional but text is not; photos and videos are non-null, so pass empty lists when
 * there are none.
 */
data class ProductReviewRequest(
    @z0f("rating")
    val rating: Int,
    @z0f("text")
    val text: String,
    @z0f("title")
    val title: String?,
    @z0f("user_first_name")
    val userFirstName: String,
    @z0f("user_last_name")
    val userLastName: String,
    @z0f("user_email")
    val userEmail: String,
    @z0f("photos")
    val photos: List<Photo>,
    @z0f("videos")
    val videos: List<Video>
) {
    data class Photo(
        @z0f("caption")
        val caption: String?,
        @z0f("url")
        val url: String?
    )

    /**
     * Unlike Photo, a video's url is required.
     */
    data class Video(
        @z0f("caption")
        val caption: String?,
        @z0f("url")
        val url: String
    )
}
