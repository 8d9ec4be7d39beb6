/*
 * Reads the "product_review_questions" array; a missing key gives null, not an empty list.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiProductReviewQuestion
import com.google.gson.annotations.SerializedName

data class ProductQuestionsResponse(
  @SerializedName("product_review_questions")
  val productReviewQuestions: List<ApiProductReviewQuestion>? = null
)
