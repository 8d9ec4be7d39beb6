/*
 * Holds a review the user is still editing, with mutable rating, text and title, and turns it into
 * an API request.
 */
package st.babyli.babylist.model.catalog

import st.babyli.babylist.api.request.ProductReviewRequest

data class PendingReview(
    val photos: List<PendingReviewPhoto> = emptyList(),
    var rating: Int = 0,
    var text: String = "",
    var title: String? = null,
    val userEmail: String,
    val userFirstName: String,
    val userLastName: String,
    val videos: List<PendingReviewVideo> = emptyList()
) {
    /**
     * Trims the text, title and each media caption but passes names, email and URLs unchanged. A
     * null title or caption stays null, and the rating goes through as is, including the default
     * 0.
     */
    fun toProductReviewRequest() : ProductReviewRequest {
        return ProductReviewRequest(
            rating,
            text.trim(),
            title?.trim(),
            userFirstName,
            userLastName,
            userEmail,
            photos.map {
                ProductReviewRequest.Photo(
                    it.caption?.trim(),
                    it.cloudinaryUrl
                )
            },
            videos.map {
                ProductReviewRequest.Video(
                    it.caption?.trim(),
                    it.videoUrl
                )
            }
        )
    }
}
