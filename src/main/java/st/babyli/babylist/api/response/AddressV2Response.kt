/*
 * Models an address reply with three independent optional parts: a saved ApiAddress, per-field
 * validation errors, and a recommended address. Each part is null when its JSON key is absent. The
 * two nested types share most address keys but differ in shape: errors hold message lists, while
 * the recommendation holds single values.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName
import st.babyli.babylist.api.model.ApiAddress

data class AddressV2Response(
    @SerializedName("address")
    val address: ApiAddress? = null,
    @SerializedName("field_errors")
    val fieldErrors: ApiAddressFieldErrors? = null,
        @SerializedName("recommended_address")
        val recommendedAddress: ApiRecommendedAddress? = null
) {
    /**
     * Most fields are lists, so one input field can carry several messages at once.
     */
    data class ApiAddressFieldErrors(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("address1")
        val address1: List<String>? = null,
        @SerializedName("address2")
        val address2: List<String>? = null,
        @SerializedName("city")
        val city: List<String>? = null,
        @SerializedName("state")
        val state: List<String>? = null,
        @SerializedName("country")
        val country: List<String>? = null,
        @SerializedName("general")
        val general: List<String>? = null,
        @SerializedName("zip")
        val zip: List<String>? = null,
        @SerializedName("base")
        val base: List<String>? = null
    )

    /**
     * Adds zipPlus4Code and phone, which have no counterpart in the error type.
     */
    data class ApiRecommendedAddress(
            @SerializedName("country")
            val country: String? = null,

            @SerializedName("city")
            val city: String? = null,

            @SerializedName("address1")
            val address1: String? = null,

            @SerializedName("address2")
            val address2: String? = null,

            @SerializedName("state")
            val state: String? = null,

            @SerializedName("zip")
            val zip: String? = null,

            @SerializedName("zip_plus4_code")
            val zipPlus4Code: String? = null,

            @SerializedName("name")
            val name: String? = null,

            @SerializedName("phone")
            val phone: String? = null
    )
}
