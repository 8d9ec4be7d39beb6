package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Every field is nullable with a null default, so a no-argument instance is valid.
 */
data class ApiTrackingInfo(
    @z0f("action") val action: String? = null,
    @z0f("number") val number: String? = null,
    @z0f("url") val url: String? = null,
)
