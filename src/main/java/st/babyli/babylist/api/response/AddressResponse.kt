package st.babyli.babylist.api.response

import S9.b_2

import st.babyli.babylist.api.model.ApiAddress

/**
 * Response holding an [ApiAddress], its field errors and a recommended [ApiAddress].
 */
data class AddressResponse(
    /**
     * The returned [ApiAddress], or null if none was given.
     */
    @b_2("address")
    val address: ApiAddress? = null,
    /**
     * Field specific errors for the address.
     */
    @b_2("field_errors")
    val fieldErrors: ApiAddressFieldErrors? = null,
    /**
     * An address suggested in place of the given one.
     */
    @b_2("recommended_address")
    val recommendedAddress: ApiAddress? = null
) {
    /**
     * Field errors from the server dealing with an [ApiAddress].
     */
    data class ApiAddressFieldErrors(
        @b_2("name")
        val name: String? = null,
        @b_2("address1")
        val address1: List<String>? = null,
        @b_2("address2")
        val address2: List<String>? = null,
        @b_2("city")
        val city: List<String>? = null,
        @b_2("state")
        val state: List<String>? = null,
        @b_2("country")
        val country: List<String>? = null,
        @b_2("general")
        val general: List<String>? = null,
        @b_2("zip")
        val zip: List<String>? = null,
        @b_2("base")
        val base: List<String>? = null
    )
}
