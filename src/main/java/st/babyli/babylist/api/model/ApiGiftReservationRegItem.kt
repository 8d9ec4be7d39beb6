/*
 * Holds the registry item nested under a reservation's "regItem" key, with "imgUrl" read into
 * imageUrl.
 */
package st.babyli.babylist.api.model

import st.babyli.babylist.model.registry.RegItemType

import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, so equals compares identity, not field values.
 */
class ApiGiftReservationRegItem(
  @SerializedName("id") val id: Int? = null,
  @SerializedName("imgUrl") val imageUrl: String? = null,
  @SerializedName("itemType") val itemType: RegItemType? = null,
  @SerializedName("isCrowdfund") val isCrowdfund: Boolean? = null,
  @SerializedName("price") val price: Double? = null,
  @SerializedName("quantityPurchased") val quantityPurchased: Int? = null
)
