/*
 * Maps a JSON address object through Gson, pairing each property with the JSON key named in its
 * SerializedName. Every property is nullable and defaults to null, so a key that is missing from
 * the JSON leaves its property null.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills smartyStreetsResponse with whatever JSON structure it finds, such as maps, lists or
 * primitives.
 */
data class ApiAddress(
    @SerializedName("address1") val address1: String? = null,
    @SerializedName("address2") val address2: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("user_confirmed") val userConfirmed: Boolean? = null,
    @SerializedName("avs_confirmed") val avsConfirmed: Boolean? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("needs_confirmation") val needsConfirmation: Boolean? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("smarty_streets_response") val smartyStreetsResponse: Any? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("zip") val zip: String? = null,
    @SerializedName("zip_plus4_code") val zipPlus4Code: String? = null
)
