package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

import st.babyli.babylist.api.model.ApiAddress

/**
 * Response holding an [ApiAddress], its field errors and a recommended [ApiAddress].
 */
data class AddressResponse(
    /**
     * The returned [ApiAddress], or null if none was given.
     */
    @SerializedName("address")
    val address: ApiAddress? = null,
    /**
     * Field specific errors for the address.
     */
    @SerializedName("field_errors")
    val fieldErrors: ApiAddressFieldErrors? = null,
    /**
     * An address suggested in place of the given one.
     */
    @SerializedName("recommended_address")
    val recommendedAddress: ApiAddress? = null
) {
    /**
     * Field errors from the server dealing with an [ApiAddress].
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
}
