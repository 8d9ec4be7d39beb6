/*
 * Gson matches each snake_case background string to one of these constants; a string with no match
 * deserializes as null.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

enum class ApiPromotionalContentBannerBackground {
  @SerializedName("large_sale")
  LARGE_SALE,

  @SerializedName("accent")
  ACCENT,

  @SerializedName("gradient")
  GRADIENT,

  @SerializedName("coop_banner")
  COOP_BANNER,
}
