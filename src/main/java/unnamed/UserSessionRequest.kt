package unnamed

/**
 * Every field is optional and null by default; JsonKey sets each serialized name.
 */
data class UserSessionRequest(
    @field:JsonKey("email") private val email: String? = null,
    @field:JsonKey("password") private val password: String? = null,
    @field:JsonKey("advertiser_id") private val advertiserId: String? = null,
    @field:JsonKey("authenticity") private val authenticity: Authenticity? = null,
    @field:JsonKey("auth_token") private val authToken: String? = null,
    @field:JsonKey("credential") private val credential: String? = null,
    @field:JsonKey("client_id") private val clientId: String? = null
)
