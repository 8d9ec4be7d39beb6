/*
 * Holds one gift reservation as parsed by Gson from JSON, with each property bound to the key
 * given in its SerializedName annotation. The nested regItem, shipments, shipmentStatusSummary and
 * paymentMethodKey values are built by Gson from their own JSON objects into the matching model
 * types. Every property is nullable and defaults to null, so any key the JSON leaves out stays
 * null.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys and property names differ in three places: "name" fills giftGiverName, "email"
 * fills giftGiverEmail and "isConsolidated" fills isBundled. Being a data class, two reservations
 * compare equal when every field matches.
 */
data class ApiGiftReservation(
  @SerializedName("id") val id: Int? = null,
  @SerializedName("productId") val productId: Int? = null,
  @SerializedName("isPurchased") val isPurchased: Boolean? = null,
  @SerializedName("isGroupGiftContribution") val isGroupGiftContribution: Boolean? = null,
  @SerializedName("isSelfPurchase") val isSelfPurchase: Boolean? = null,
  @SerializedName("displayTitle") val displayTitle: String? = null,
  @SerializedName("quantity") val quantity: Int? = null,
  @SerializedName("giftGiverId") val giftGiverId: String? = null,
  @SerializedName("name") val giftGiverName: String? = null,
  @SerializedName("email") val giftGiverEmail: String? = null,
  @SerializedName("regItem") val regItem: ApiGiftReservationRegItem? = null,
  @SerializedName("createdAt") val createdAt: String? = null,
  @SerializedName("purchasedAt") val purchasedAt: String? = null,
  @SerializedName("isSurprise") val isSurprise: Boolean? = null,
  @SerializedName("storeName") val storeName: String? = null,
  @SerializedName("orderNumber") val orderNumber: String? = null,
  @SerializedName("isConsolidated") val isBundled: Boolean? = null,
  @SerializedName("shippedToRegistrant") val shippedToRegistrant: Boolean? = null,
  @SerializedName("shipments") val shipments: List<ApiShipment>? = null,
  @SerializedName("shipmentStatusSummary") val shipmentStatusSummary: ApiShipmentStatusSummary? = null,
  @SerializedName("paymentMethodKey") val paymentMethodKey: ApiCashFundPaymentMethod? = null,
  @SerializedName("productDetailUrl") val productDetailUrl: String? = null
)
