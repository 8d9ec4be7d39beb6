/*
 * Gson request body that carries one required email under the key "email".
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(
    @SerializedName("email")
    val email: String
)
