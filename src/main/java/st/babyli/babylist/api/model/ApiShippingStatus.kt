/*
 * Gson maps snake_case JSON into a shipment's current state and unparsed ship date.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiShippingStatus(
    @SerializedName("current_state") val currentState: ApiShipmentState? = null,
    @SerializedName("estimated_ship_date") val estimatedShipDate: String? = null
)
