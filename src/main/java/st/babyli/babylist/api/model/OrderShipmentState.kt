/*
 * Maps order shipment state strings from JSON to constants; some keys contain spaces, such as
 * "partially shipped", and must match exactly.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

enum class OrderShipmentState {
    @SerializedName("processing")
    Processing,
    @SerializedName("partially delivered")
    PartiallyDelivered,
    @SerializedName("partially shipped")
    PartiallyShipped,
    @SerializedName("preparing")
    Preparing,
    @SerializedName("shipped")
    Shipped,
    @SerializedName("delivered")
    Delivered,
    /**
     * Accepts both spellings, and Gson writes "cancelled" when serializing.
     */
    @SerializedName("cancelled", alternate = ["canceled"])
    Canceled,
    @SerializedName("ships")
    Ships,
    @SerializedName("unknown")
    Unknown,
}
