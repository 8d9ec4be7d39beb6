/*
 * Holds the reviews read from the JSON "product_reviews" array, as a nullable list that defaults
 * to null rather than to an empty list.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiReview
import com.google.gson.annotations.SerializedName

data class ProductReviewsWithMediaResponse (
    @SerializedName("product_reviews") val productReviews: List<ApiReview>? = null
)
