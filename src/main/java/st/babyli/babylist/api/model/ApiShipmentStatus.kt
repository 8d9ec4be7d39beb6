/*
 * Gson model of a shipment's detailed status; its dates stay as unparsed strings, with delivery
 * given as a MinMaxDate.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiShipmentStatus(
    @SerializedName("currentState")           val currentState: ApiShipmentState? = null,
    @SerializedName("estimatedShippingDate")  val estimatedShippingDate: String? = null,
    @SerializedName("estimatedDeliveryDate")  val estimatedDeliveryDate: MinMaxDate? = null,
    @SerializedName("deliveredAt")            val deliveredAt: String? = null
)
