package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Every property is nullable and defaults to null, so callers must handle null for each field.
 * Some property names differ from their annotation string: giftGiverName is "name", giftGiverEmail
 * is "email" and isBundled is "isConsolidated".
 */
data class ApiGiftReservation(
  @z0f("id") val id: Int? = null,
  @z0f("productId") val productId: Int? = null,
  @z0f("isPurchased") val isPurchased: Boolean? = null,
  @z0f("isGroupGiftContribution") val isGroupGiftContribution: Boolean? = null,
  @z0f("isSelfPurchase") val isSelfPurchase: Boolean? = null,
  @z0f("displayTitle") val displayTitle: String? = null,
  @z0f("quantity") val quantity: Int? = null,
  @z0f("giftGiverId") val giftGiverId: String? = null,
  @z0f("name") val giftGiverName: String? = null,
  @z0f("email") val giftGiverEmail: String? = null,
  @z0f("regItem") val regItem: ApiGiftReservationRegItem? = null,
  @z0f("createdAt") val createdAt: String? = null,
  @z0f("purchasedAt") val purchasedAt: String? = null,
  @z0f("isSurprise") val isSurprise: Boolean? = null,
  @z0f("storeName") val storeName: String? = null,
  @z0f("orderNumber") val orderNumber: String? = null,
  @z0f("isConsolidated") val isBundled: Boolean? = null,
  @z0f("shippedToRegistrant") val shippedToRegistrant: Boolean? = null,
  @z0f("shipments") val shipments: List<ApiShipment>? = null,
  @z0f("shipmentStatusSummary") val shipmentStatusSummary: ApiShipmentStatusSummary? = null,
  @z0f("paymentMethodKey") val paymentMethodKey: ApiCashFundPaymentMethod? = null,
  @z0f("productDetailUrl") val productDetailUrl: String? = null
)
