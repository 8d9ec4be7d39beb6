/*
 * Maps one placement modal's JSON, with its badge, title, icon, bullets, call to action, dismiss
 * text and sponsor, onto nested Gson data classes. Every field defaults to null, so a missing key
 * reads as null instead of failing.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

data class PlacementModalsResponse(
  @SerializedName("badge_text")
  val badgeText: String? = null,
  @SerializedName("title")
  val title: String? = null,
  @SerializedName("icon_type")
  val iconType: String? = null,
  @SerializedName("bullets")
  val bullets: List<PlacementModalBullet>? = null,
  @SerializedName("cta_text")
  val ctaText: String? = null,
  @SerializedName("cta_url")
  val ctaUrl: String? = null,
  @SerializedName("dismiss_text")
  val dismissText: String? = null,
  @SerializedName("sponsor")
  val sponsor: String? = null
) {

  /**
   * One bullet row; disclaimer is set only when the JSON holds a nested "disclaimer" object.
   */
  data class PlacementModalBullet(
    @SerializedName("icon_name")
    val iconName: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("disclaimer")
    val disclaimer: Disclaimer? = null
  ) {
    /**
     * Fine print behind a bullet, with its own title, text and call to action.
     */
    data class Disclaimer(
      @SerializedName("link_text")
      val linkText: String? = null,
      @SerializedName("title")
      val title: String? = null,
      @SerializedName("text")
      val text: String? = null,
      @SerializedName("cta_text")
      val ctaText: String? = null,
      @SerializedName("cta_url")
      val ctaUrl: String? = null
    )
  }
}
