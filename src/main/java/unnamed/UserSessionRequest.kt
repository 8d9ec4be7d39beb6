/*
 * Gson request body for opening a user session, carrying optional credentials such as email and
 * password or an auth token, plus advertiser and client ids. Every field defaults to null, and by
 * default Gson leaves null fields out of the JSON.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UserSessionRequest(
    @field:SerializedName("email") private val email: String? = null,
    @field:SerializedName("password") private val password: String? = null,
    @field:SerializedName("advertiser_id") private val advertiserId: String? = null,
    @field:SerializedName("authenticity") private val authenticity: Authenticity? = null,
    @field:SerializedName("auth_token") private val authToken: String? = null,
    @field:SerializedName("credential") private val credential: String? = null,
    @field:SerializedName("client_id") private val clientId: String? = null
)
