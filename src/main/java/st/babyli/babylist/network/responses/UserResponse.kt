/*
 * Holds a user's identity from the server, with the JSON key "admin" read into isAdmin.
 */
package st.babyli.babylist.network.responses

import com.google.gson.annotations.SerializedName

data class UserResponse(
        val email: String,
        val id: String,
        @SerializedName("admin")
        val isAdmin: Boolean
)
