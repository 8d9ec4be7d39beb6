/*
 * Gson model of privacy settings: a search level, a visitor password and a private-address flag.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only snake_case keys map to these fields, with no camelCase alternates, and every field is
 * nullable.
 */
data class ApiPrivacy(
    @SerializedName("search_level") val searchLevel: String? = null,
    @SerializedName("visitor_password") val visitorPassword: String? = null,
    @SerializedName("private_address") val privateAddress: Boolean? = null,
)
