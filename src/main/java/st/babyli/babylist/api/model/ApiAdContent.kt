/*
 * Gson model of what an ad shows: title, body, image, up to two call-to-action text and URL pairs,
 * a dismissable flag and an optional disclaimer. The click, impression and dismissal URLs for
 * these are kept separately in ApiAdTracking. Its primary and secondary clicked URLs pair with the
 * two CTAs here.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * The content of an ad.
 *
 * This does NOT include the tracking URLs for the ad.
 */
data class ApiAdContent(
  @SerializedName("title") val title: String? = null,
  @SerializedName("body") val body: String? = null,
  @SerializedName("image_url") val imageUrl: String? = null,

  // 1st CTA
  @SerializedName("cta_url") val ctaUrl: String? = null,
  @SerializedName("cta_text") val ctaText: String? = null,

  // 2nd CTA
  @SerializedName("secondary_cta_url") val secondaryCtaUrl: String? = null,
  @SerializedName("secondary_cta_text") val secondaryCtaText: String? = null,

  @SerializedName("dismissable") val dismissable: Boolean? = null,

  @SerializedName("disclaimer") val disclaimer: ApiAdContentDisclaimer? = null
) {

  /**
   * Groups a disclaimer's link text, title and text with its own CTA text and URL pair. This pair
   * is separate from the ad's two CTAs, and every field is nullable like the parent's.
   */
  data class ApiAdContentDisclaimer(
    @SerializedName("link_text") val linkText: String? = null,

    @SerializedName("title") val title: String? = null,

    @SerializedName("text") val text: String? = null,

    @SerializedName("cta_text") val ctaText: String? = null,

    @SerializedName("cta_url") val ctaUrl: String? = null
  )
}
