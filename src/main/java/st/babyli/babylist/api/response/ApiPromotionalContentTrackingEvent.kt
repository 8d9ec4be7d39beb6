package st.babyli.babylist.api.response

import unnamed.z0f

/**
 * Properties sit one level down, so both wrapper and properties may be null.
 */
data class ApiPromotionalContentTrackingEvent(
    @z0f("properties") val properties: ApiPromotionalContentTrackingProperties? = null,
)
