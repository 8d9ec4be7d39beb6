/*
 * Gson model of a partner's name and email; each field stays null when its JSON key is absent.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiPartner(
    @SerializedName("email")
    val email: String? = null,

    @SerializedName("first_name")
    val firstName: String? = null,

    @SerializedName("last_name")
    val lastName: String? = null,
)
