/*
 * Gson model for one gift-giver reservation; every field defaults to null, so absent keys stay
 * null, and shipment status and item details nest as their own model types.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiGiftGiverReservation(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("displayTitle") val displayTitle: String? = null,
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("shipmentStatusSummary") val shipmentStatusSummary: ApiShipmentStatusSummary? = null,
    @SerializedName("isSurprise") val isSurprise: Boolean? = null,
    @SerializedName("regItem") val regItem: ApiGiftGiverReservationRegItem? = null
)
