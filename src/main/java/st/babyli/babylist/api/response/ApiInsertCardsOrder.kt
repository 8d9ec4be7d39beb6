package st.babyli.babylist.api.response

import unnamed.JsonKey

/**
 * Every field defaults to null, so any missing key still decodes. The JSON key "reference" fills
 * referenceNumber.
 */
data class ApiInsertCardsOrder(
  @JsonKey("id")
  val id: Int? = null,
  @JsonKey("uuid")
  val uuid: String? = null,
  @JsonKey("reference")
  val referenceNumber: String? = null,
  @JsonKey("item")
  val item: ApiInsertCardsOrderItem? = null,
  @JsonKey("type")
  val type: InsertCardsOrderType? = null,
)
