/*
 * Gson request body for cash fund settings: a required direct flag, optional paypalme text, and an
 * optional list of named payment preferences, each with a selected flag and key/value attributes.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class UpdateCashFundRequest(
    val direct: Boolean,
    val paypalme: String? = null,
    @SerializedName("payment_preferences") val paymentPreferences: List<RequestPaymentPreference>? = null,
) {
    data class RequestPaymentPreference(
        val name: String,
        val selected: Boolean = false,
        val attributes: List<Attribute>,
    ) {
        data class Attribute(
            val key: String,
            val value: String? = null,
        )
    }
}
