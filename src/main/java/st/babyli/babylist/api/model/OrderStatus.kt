/*
 * Maps order status strings from JSON to constants; unlike shipment states, multiword keys here
 * use underscores.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

enum class OrderStatus {
    /**
     * Reads either spelling, and Gson writes "cancelled" back out.
     */
    @SerializedName("cancelled", alternate = ["canceled"])
    Canceled,
    @SerializedName("open_order")
    OpenOrder,
    @SerializedName("ordered")
    Ordered,
    @SerializedName("prepare_shipment")
    PrepareShipment,
    @SerializedName("partially_shipped")
    PartiallyShipped,
    @SerializedName("shipped")
    Shipped,
    @SerializedName("finalized")
    Finalized,
    @SerializedName("hold")
    Hold,
}
