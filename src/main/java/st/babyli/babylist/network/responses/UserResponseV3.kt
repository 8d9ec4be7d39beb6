/*
 * Holds a fuller user record than UserResponse: integer id, creation time, optional own and
 * partner names, partner email, and the user's registries.
 */
package st.babyli.babylist.network.responses

import com.google.gson.annotations.SerializedName

/**
 * Gson reads isAdmin from the JSON key "admin".
 */
data class UserResponseV3(
        val createdAt: String,
        val email: String,
        val firstName: String?,
        val lastName: String?,
        val id: Int,
        @SerializedName("admin")
        val isAdmin: Boolean,
        val partnerFirstName: String?,
        val partnerLastName: String?,
        val partnerEmail: String?,
        val registries: List<UserRegistryResponse>
)
