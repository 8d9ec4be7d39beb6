/*
 * Carries a search level as text and a visitor password that may be null.
 */
package st.babyli.babylist.network.responses

data class PrivacyResponse(
        val searchLevel: String,
        val visitorPassword: String?
)
