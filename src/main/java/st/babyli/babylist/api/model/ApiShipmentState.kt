/*
 * Lists the shipment states that Gson reads from lowercase JSON strings.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Each full state except cancelled and unknown has a partial_ counterpart. A string that matches
 * no listed name gives null from Gson's enum reading, not Unknown.
 */
enum class ApiShipmentState {
    @SerializedName("cancelled")          Cancelled,
    @SerializedName("delivered")          Delivered,
    @SerializedName("partial_delivered")  PartialDelivered,
    @SerializedName("preparing")          Preparing,
    @SerializedName("partial_preparing")  PartialPreparing,
    @SerializedName("processing")         Processing,
    @SerializedName("partial_processing") PartialProcessing,
    @SerializedName("shipped")            Shipped,
    @SerializedName("partial_shipped")    PartialShipped,
    @SerializedName("unknown")            Unknown
}
