/*
 * Carries the reviewer's nickname, read by Gson from the nick_name key.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiProductReviewUser(
    @SerializedName("nick_name")
    val nickName: String? = null
)
