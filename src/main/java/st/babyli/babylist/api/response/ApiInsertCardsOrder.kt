/*
 * Gson maps an insert-cards order response onto this class; each field is nullable and defaults to
 * null, so a missing JSON key stays null.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

data class ApiInsertCardsOrder(
  @SerializedName("id")
  val id: Int? = null,
  @SerializedName("uuid")
  val uuid: String? = null,
  @SerializedName("reference")
  val referenceNumber: String? = null,
  @SerializedName("item")
  val item: ApiInsertCardsOrderItem? = null,
  @SerializedName("type")
  val type: InsertCardsOrderType? = null,
)
