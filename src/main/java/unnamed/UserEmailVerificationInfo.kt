/*
 * Gson maps the snake_case JSON keys to these nullable fields. Only isEmailVerified can be read
 * outside the class.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UserEmailVerificationInfo(
    @field:SerializedName("is_email_verified") val isEmailVerified: Boolean? = null,
    @field:SerializedName("email") private val email: String? = null,
    @field:SerializedName("first_name") private val firstName: String? = null,
    @field:SerializedName("last_name") private val lastName: String? = null
)
