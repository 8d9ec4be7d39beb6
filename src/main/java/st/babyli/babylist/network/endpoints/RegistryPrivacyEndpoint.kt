package st.babyli.babylist.network.endpoints

import st.babyli.babylist.network.responses.PrivacyResponse

/**
 * Wrapper class for the server's "Registry" privacy payload.
 * This conveys the PrivacyResponse object in the server's response to a request for
 * information about a registry.
 *
 */
data class RegistryPrivacyEndpoint(
    val registry: PrivacyResponse
)
