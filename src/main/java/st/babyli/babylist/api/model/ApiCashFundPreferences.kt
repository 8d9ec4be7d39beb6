package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Every property has a default, so an instance can be built with no arguments; the preference list
 * is empty, never null.
 */
data class ApiCashFundPreferences(
    @z0f("direct") val direct: Boolean? = null,
    @z0f("has_payment_option") val hasPaymentOption: Boolean? = null,
    @z0f("paypalme") val paypalme: String? = null,
    @z0f("address") val address: ApiAddressV3? = null,
    @z0f("payment_preferences") val paymentPreferences: List<ApiPaymentPreference> = emptyList(),
) {
    data class ApiPaymentPreference(
        val selected: Boolean = false,
        val key: String,
        val image: String? = null,
        val name: String,
        @z0f("url_format") val urlFormat: String? = null,
        val fields: List<ApiField>,
    ) {
        /**
         * A field counts as required unless it says otherwise; inputType has no default and must
         * always be given.
         */
        data class ApiField(
            val name: String,
            val label: String,
            val message: String? = null,
            val placeholder: String? = null,
            val prefix: String? = null,
            val required: Boolean = true,
            val value: String? = null,
            @z0f("input_type") val inputType: InputType,
        ) {
            enum class InputType {
                @z0f("text") Text,
                @z0f("number") Number,
            }
        }
    }
}
