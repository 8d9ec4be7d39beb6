/*
 * Body for submitting a product review: a rating, the review text and an optional title, the
 * reviewer's name and email, and lists of attached photos and videos, with JSON keys set by each
 * @SerializedName.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class ProductReviewRequest(
    @SerializedName("rating")
    val rating: Int,
    @SerializedName("text")
    val text: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("user_first_name")
    val userFirstName: String,
    @SerializedName("user_last_name")
    val userLastName: String,
    @SerializedName("user_email")
    val userEmail: String,
    @SerializedName("photos")
    val photos: List<Photo>,
    @SerializedName("videos")
    val videos: List<Video>
) {
    /**
     * A photo may have both caption and url null, while a video's url is required.
     */
    data class Photo(
        @SerializedName("caption")
        val caption: String?,
        @SerializedName("url")
        val url: String?
    )

    data class Video(
        @SerializedName("caption")
        val caption: String?,
        @SerializedName("url")
        val url: String
    )
}
