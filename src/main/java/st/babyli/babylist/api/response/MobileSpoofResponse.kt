/*
 * Holds the single access token string read from a response body.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

data class MobileSpoofResponse(
    @SerializedName("single_access_token")
    val singleAccessToken: String? = null
)
