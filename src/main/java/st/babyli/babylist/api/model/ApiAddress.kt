package st.babyli.babylist.api.model

import S9.b_2

/**
 * Every property defaults to null, so an instance can be built with no arguments;
 * smartyStreetsResponse is typed Any? and left unstructured.
 */
data class ApiAddress(
    @b_2("address1") val address1: String? = null,
    @b_2("address2") val address2: String? = null,
    @b_2("city") val city: String? = null,
    @b_2("country") val country: String? = null,
    @b_2("user_confirmed") val userConfirmed: Boolean? = null,
    @b_2("avs_confirmed") val avsConfirmed: Boolean? = null,
    @b_2("name") val name: String? = null,
    @b_2("needs_confirmation") val needsConfirmation: Boolean? = null,
    @b_2("phone") val phone: String? = null,
    @b_2("smarty_streets_response") val smartyStreetsResponse: Any? = null,
    @b_2("state") val state: String? = null,
    @b_2("zip") val zip: String? = null,
    @b_2("zip_plus4_code") val zipPlus4Code: String? = null
)
