/*
 * Gson model of one shipment, with an optional nested address, status, bundling status and
 * tracking list.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin gives the class a no-argument constructor and a key
 * missing from the JSON stays null. The bundleStatus property is read from the JSON key
 * "consolidationStatus", not "bundleStatus".
 */
data class ApiShipment(
    @SerializedName("id")                val id: String? = null,
    @SerializedName("address")           val address: Address? = null,
    @SerializedName("shippedToRegistrant") val shippedToRegistrant: Boolean? = null,
    @SerializedName("shipmentStatus")    val shipmentStatus: ApiShipmentStatus? = null,
    @SerializedName("consolidationStatus") val bundleStatus: BundledShippingStatus? = null,
    @SerializedName("trackingInfos")     val trackingInfos: List<ApiTrackingInfo>? = null
) {
    /**
     * Each address part is kept as a nullable string, exactly as sent.
     */
    data class Address(
        @SerializedName("name")      val name: String? = null,
        @SerializedName("address1")  val address1: String? = null,
        @SerializedName("address2")  val address2: String? = null,
        @SerializedName("city")      val city: String? = null,
        @SerializedName("state")     val state: String? = null,
        @SerializedName("zip")       val zip: String? = null,
        @SerializedName("country")   val country: String? = null,
        @SerializedName("phone")     val phone: String? = null
    )
}
