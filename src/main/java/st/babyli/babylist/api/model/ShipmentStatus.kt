/*
 * Maps shipment status strings from JSON to constants; unlike the order enums, only the
 * "cancelled" spelling is accepted here.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

enum class ShipmentStatus {
    @SerializedName("preparing")
    Preparing,

    @SerializedName("processing")
    Processing,

    @SerializedName("shipped")
    Shipped,

    @SerializedName("delivered")
    Delivered,

    @SerializedName("cancelled")
    Cancelled,

    @SerializedName("unknown")
    Unknown,
}
