package unnamed

/**
 * Every field defaults to null, so the class can be built with no arguments.
 */
data class User2(
    @field:JsonFieldName("is_email_verified") val isEmailVerified: Boolean? = null,
    @field:JsonFieldName("email") private val email: String? = null,
    @field:JsonFieldName("first_name") private val firstName: String? = null,
    @field:JsonFieldName("last_name") private val lastName: String? = null
)
