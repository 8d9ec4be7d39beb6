/*
 * Gson maps a promotional banner's text, HTML body, call-to-action, image, design style and
 * tracking data onto this class; every field is nullable with a null default.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

data class ApiPromotionalContentBanner(
  @SerializedName("caption")
  val caption: String? = null,
  @SerializedName("title")
  val title: String? = null,
  @SerializedName("body")
  val body: String? = null,
  @SerializedName("html_body")
  val htmlBody: String? = null,
  @SerializedName("cta_text")
  val ctaText: String? = null,
  @SerializedName("cta_url")
  val ctaUrl: String? = null,
  @SerializedName("image_url")
  val imageUrl: String? = null,
  @SerializedName("image_alt_text")
  val imageAltText: String? = null,
  @SerializedName("design_style")
  val designStyle: ApiPromotionalContentBannerDesignStyle? = null,
  @SerializedName("tracking_event")
  val eventProperties: ApiPromotionalContentTrackingEvent? = null,
)
