/*
 * Gson model pairing a shipment state with one date string.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiShipmentStatusSummary(
    @SerializedName("currentState")   val currentState: ApiShipmentState? = null,
    @SerializedName("relevantDate")   val relevantDate: String? = null
)
