package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Both fields default to null, so a response missing either key still builds.
 */
data class ApiShippingStatus(
    @z0f("current_state") val currentState: ApiShipmentState? = null,
    @z0f("estimated_ship_date") val estimatedShipDate: String? = null
)
