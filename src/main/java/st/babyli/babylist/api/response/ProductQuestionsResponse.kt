package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiProductReviewQuestion
import unnamed.z0f

/**
 * A null list and an empty list are distinct; callers may see either.
 */
data class ProductQuestionsResponse(
  @z0f("product_review_questions")
  val productReviewQuestions: List<ApiProductReviewQuestion>? = null
)
