/*
 * Builds the JSON body for address submissions from an Address model, with Gson field names set by
 * SerializedName. fromAddress copies the model's text fields, turns empty ones into null, and
 * passes the registry id and the two flags through as given.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName
import st.babyli.babylist.model.Address

/**
 * Every field is nullable and defaults to null, so a caller can fill only the fields it has.
 */
data class AddressRequest(
    @SerializedName("zip") val zip: String? = null,
    @SerializedName("private_address") val privateAddress: Boolean? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("user_confirmed") val userConfirmed: Boolean? = null,
    @SerializedName("address2") val address2: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("address1") val address1: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("registry_id") val registryId: Int? = null,
) {
    companion object {
        fun fromAddress(
            address: Address,
            registryId: Int? = null,
            privateAddress: Boolean? = null,
            userConfirmed: Boolean? = null,
        ): AddressRequest {
            // Each text field goes through takeIf { it.isNotEmpty() }: a zip of "" becomes null
            // and "94107" is kept. A lone space is also kept, because only a zero-length string
            // counts as empty.
            return AddressRequest(
                zip = address.zip.takeIf { it.isNotEmpty() },
                privateAddress = privateAddress,
                country = address.country.takeIf { it.isNotEmpty() },
                userConfirmed = userConfirmed,
                address2 = address.address2.takeIf { it.isNotEmpty() },
                city = address.city.takeIf { it.isNotEmpty() },
                phone = address.phone.takeIf { it.isNotEmpty() },
                address1 = address.address1.takeIf { it.isNotEmpty() },
                name = address.name.takeIf { it.isNotEmpty() },
                state = address.state.takeIf { it.isNotEmpty() },
                registryId = registryId,
            )
        }
    }
}
