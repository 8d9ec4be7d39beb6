/*
 * Gson fills one shower record from snake_case JSON; every field is nullable and stays null when
 * its key is absent.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiShower(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("guest_count") val guestCount: String? = null,
    @SerializedName("guests_type") val guestsType: String? = null,
    @SerializedName("on_hold") val onHold: Boolean? = null,
    @SerializedName("name") val name: String? = null
)
