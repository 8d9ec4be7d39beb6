package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Both fields are nullable and default to null, so either may be absent.
 */
data class ApiCartAvailableOfferSummary(
    @z0f("type") val type: String? = null,
    @z0f("code") val code: String? = null
)
