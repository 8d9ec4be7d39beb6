package st.babyli.babylist.api.response

import unnamed.JsonKey

/**
 * Both fields default to null when absent. The JSON key "image" fills imageUrl.
 */
data class ApiInsertCardsOrderItem(
  @JsonKey("title")
  val title: String? = null,
  @JsonKey("image")
  val imageUrl: String? = null,
)
