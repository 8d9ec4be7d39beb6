/*
 * Gson maps the strings "inverted" and "tertiary" to these two CTA style constants.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

enum class ApiPromotionalContentBannerCtaStyle {
  @SerializedName("inverted")
  INVERTED,

  @SerializedName("tertiary")
  TERTIARY,
}
