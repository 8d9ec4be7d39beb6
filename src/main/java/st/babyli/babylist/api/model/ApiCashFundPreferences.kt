/*
 * Holds a cash fund's payment settings as read from JSON by Gson: top-level flags, a paypalme
 * string and an address, plus a list of payment preferences, each with its own input fields to
 * show and fill in.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiCashFundPreferences(
    @SerializedName("direct") val direct: Boolean? = null,
    @SerializedName("has_payment_option") val hasPaymentOption: Boolean? = null,
    @SerializedName("paypalme") val paypalme: String? = null,
    @SerializedName("address") val address: ApiAddressV3? = null,
    @SerializedName("payment_preferences") val paymentPreferences: List<ApiPaymentPreference> = emptyList(),
) {
    /**
     * One payment option: selected marks the chosen one, and fields lists the inputs that this
     * option asks for.
     */
    data class ApiPaymentPreference(
        val selected: Boolean = false,
        val key: String,
        val image: String? = null,
        val name: String,
        @SerializedName("url_format") val urlFormat: String? = null,
        val fields: List<ApiField>,
    ) {
        data class ApiField(
            val name: String,
            val label: String,
            val message: String? = null,
            val placeholder: String? = null,
            val prefix: String? = null,
            val required: Boolean = true,
            val value: String? = null,
            @SerializedName("input_type") val inputType: InputType,
        ) {
            /**
             * The JSON strings "text" and "number" map to these constants through their
             * SerializedName annotations.
             */
            enum class InputType {
                @SerializedName("text") Text,
                @SerializedName("number") Number,
            }
        }
    }
}
