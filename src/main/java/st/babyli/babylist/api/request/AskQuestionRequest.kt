/*
 * Request body for a question, with optional question text and user email.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class AskQuestionRequest(
    @SerializedName("question") val question: String? = null,
    @SerializedName("user_email") val userEmail: String? = null
)
