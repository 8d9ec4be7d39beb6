/*
 * Holds an assortment response parsed by Gson: an optional header and an optional list of product
 * groups.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiProductAssortments(
  @SerializedName("header")
  val header: String? = null,
  @SerializedName("groups")
  val groups: List<ApiProductAssortmentGroup>? = null,
)
