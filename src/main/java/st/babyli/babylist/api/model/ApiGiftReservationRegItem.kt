package st.babyli.babylist.api.model

import st.babyli.babylist.model.registry.RegItemType

import unnamed.z0f

/**
 * Unlike ApiGiftReservation this is not a data class, so equality is by reference; every field may
 * be null.
 */
class ApiGiftReservationRegItem(
  @z0f("id") val id: Int? = null,
  @z0f("imgUrl") val imageUrl: String? = null,
  @z0f("itemType") val itemType: RegItemType? = null,
  @z0f("isCrowdfund") val isCrowdfund: Boolean? = null,
  @z0f("price") val price: Double? = null,
  @z0f("quantityPurchased") val quantityPurchased: Int? = null
)
