/*
 * Holds one offer's price, original and display URLs, store and editability, as decoded from
 * snake_case JSON keys; each field defaults to null.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiBabylistOnlyOffer(
  @SerializedName("price") val price: String? = null,
  @SerializedName("original_url") val originalUrl: String? = null,
  @SerializedName("display_url") val displayUrl: String? = null,
  @SerializedName("store") val store: String? = null,
  @SerializedName("is_editable") val isEditable: Boolean? = null
)
