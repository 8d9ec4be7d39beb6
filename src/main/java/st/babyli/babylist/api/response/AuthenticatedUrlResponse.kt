/*
 * Gson maps the "authenticated_url" string here, and it stays null if the key is missing.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

data class AuthenticatedUrlResponse(
    @SerializedName("authenticated_url")
    val authenticatedUrl: String? = null,
)
