/*
 * Body for posting a reply to an answer, with the reply text and the replying user's email and
 * full name.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class ReplyToAnswerRequest(
    @SerializedName("reply")
    val reply: String,
    @SerializedName("user_email")
    val userEmail: String,
    @SerializedName("user_first_name")
    val userFirstName: String,
    @SerializedName("user_last_name")
    val userLastName: String
)
