package st.babyli.babylist.api.request

import unnamed.z0f

/**
 * All four strings are required; none is nullable or defaulted.
 */
data class ReplyToAnswerRequest(
    @z0f("reply")
    val reply: String,
    @z0f("user_email")
    val userEmail: String,
    @z0f("user_first_name")
    val userFirstName: String,
    @z0f("user_last_name")
    val userLastName: String
)
