package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiProductReviewQuestion

import unnamed.z0f

/**
 * Holds one question, which defaults to null, so callers must handle its absence.
 */
data class AskQuestionResponse(
    @z0f("product_review_question") val productReviewQuestion: ApiProductReviewQuestion? = null
)
