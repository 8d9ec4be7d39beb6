/*
 * Gson request body with an optional email and an optional phone number, both null unless the
 * caller sets them.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class OtpCodeRequest (
    @SerializedName("email")
    val email: String ?= null,

    @SerializedName("phone_number")
    val phoneNumber: String ?= null
)
