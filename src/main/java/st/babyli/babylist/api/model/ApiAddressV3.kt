package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * An address as the v3 API sends it (shipping addresses of registries, orders, gift givers and
 * cash funds). The street lines come as street_address1/2; older payloads use address1/2.
 */
data class ApiAddressV3(
    @SerializedName("street_address1") val streetAddress1: String? = null,
    @SerializedName("street_address2") val streetAddress2: String? = null,
    @SerializedName("address1") val address1: String? = null,
    @SerializedName("address2") val address2: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("user_confirmed") val userConfirmed: Boolean? = null,
    @SerializedName("avs_confirmed") val avsConfirmed: Boolean? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("needs_confirmation") val needsConfirmation: Boolean? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("zip") val zip: String? = null,
)
