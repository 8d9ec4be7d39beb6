/*
 * Gson request body that pairs a required code, purpose and trigger with an optional email, phone
 * number and destination URL, which are null unless set.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class OtpValidateRequest (
    @SerializedName("email")
    val email: String ?= null,

    @SerializedName("phone_number")
    val phoneNumber: String ?= null,

    @SerializedName("code")
    val code: String,

    @SerializedName("purpose")
    val purpose: String,

    @SerializedName("triggered_by")
    val triggeredBy: String,

    @SerializedName("destination_url")
    val destinationUrl: String ?= null
)
