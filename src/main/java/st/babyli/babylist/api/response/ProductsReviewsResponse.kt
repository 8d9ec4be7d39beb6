/*
 * Wraps the JSON "product_reviews" key as a single ApiProductReviews object rather than as a list
 * of reviews.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

data class ProductsReviewsResponse(
    @SerializedName("product_reviews")val productReviews: ApiProductReviews? = null
)
