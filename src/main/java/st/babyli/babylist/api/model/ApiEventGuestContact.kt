package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * How a guest (or an invitation) is reached; any of the fields may be missing.
 */
data class ApiEventGuestContact(
    @SerializedName("name") val name: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phone: String? = null,
)
