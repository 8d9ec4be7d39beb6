/*
 * Gson model for a user update; id and email have no default values.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiUpdateUser(
    @SerializedName("id")
    val id: Int,
    @SerializedName("email")
    val email: String
)
