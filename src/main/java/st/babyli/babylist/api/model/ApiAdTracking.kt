package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Tracking URLs for an ad.
 *
 * This does NOT include the content of the ad.
 */
data class ApiAdTracking(
  @SerializedName("cta_clicked_url") val ctaClickedUrl: String? = null,
  @SerializedName("secondary_cta_clicked_url") val secondaryCtaClickedUrl: String? = null,
  @SerializedName("impression_url") val impressionUrl: String? = null,

  @SerializedName("dismissal_url") val dismissalUrl: String? = null
)
