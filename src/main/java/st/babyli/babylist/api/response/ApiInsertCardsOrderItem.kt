/*
 * Gson fills the order item's title and image URL, reading imageUrl from key "image".
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

data class ApiInsertCardsOrderItem(
  @SerializedName("title")
  val title: String? = null,
  @SerializedName("image")
  val imageUrl: String? = null,
)
