package st.babyli.babylist.api.response

import unnamed.JsonKey

/**
 * Every field defaults to null, so a banner missing any key still decodes. The JSON key
 * "tracking_event" fills eventProperties.
 */
data class ApiPromotionalContentBanner(
  @JsonKey("caption")
  val caption: String? = null,
  @JsonKey("title")
  val title: String? = null,
  @JsonKey("body")
  val body: String? = null,
  @JsonKey("html_body")
  val htmlBody: String? = null,
  @JsonKey("cta_text")
  val ctaText: String? = null,
  @JsonKey("cta_url")
  val ctaUrl: String? = null,
  @JsonKey("image_url")
  val imageUrl: String? = null,
  @JsonKey("image_alt_text")
  val imageAltText: String? = null,
  @JsonKey("design_style")
  val designStyle: ApiPromotionalContentBannerDesignStyle? = null,
  @JsonKey("tracking_event")
  val eventProperties: ApiPromotionalContentTrackingEvent? = null,
)
