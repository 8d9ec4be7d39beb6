/*
 * Holds a postal address as nullable fields. With Gson, zipPlus4Code is read from the JSON key
 * zip_plus4_code, while the two confirmation flags keep their underscore names as keys.
 */
package st.babyli.babylist.network.responses

import com.google.gson.annotations.SerializedName

data class AddressResponse(
        val address1: String?,
        val address2: String?,
        val city: String?,
        val country: String?,
        val line1: String?,
        val line2: String?,
        val name: String?,
        val phone: String?,
        val state: String?,
        val zip: String?,
        @SerializedName("zip_plus4_code")
        val zipPlus4Code: String?,
        val user_confirmed: Boolean?,
        val avs_confirmed: Boolean?
)
