/*
 * Wraps the product review summary read from the JSON "summary" key; it is nullable and defaults
 * to null.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiProductReviewSummary
import com.google.gson.annotations.SerializedName

data class ProductReviewSummaryResponse(
    @SerializedName("summary") val summary: ApiProductReviewSummary? = null
)
