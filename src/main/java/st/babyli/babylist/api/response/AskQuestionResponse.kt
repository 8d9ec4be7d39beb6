/*
 * Wraps the product_review_question object from the response; it stays null when that key is
 * absent.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiProductReviewQuestion

import com.google.gson.annotations.SerializedName

data class AskQuestionResponse(
    @SerializedName("product_review_question") val productReviewQuestion: ApiProductReviewQuestion? = null
)
