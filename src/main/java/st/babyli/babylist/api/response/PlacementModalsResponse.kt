package st.babyli.babylist.api.response

import unnamed.z0f

/**
 * Every field defaults to null, so callers must handle any of them being absent, bullets included.
 */
data class PlacementModalsResponse(
  @z0f("badge_text")
  val badgeText: String? = null,
  @z0f("title")
  val title: String? = null,
  @z0f("icon_type")
  val iconType: String? = null,
  @z0f("bullets")
  val bullets: List<PlacementModalBullet>? = null,
  @z0f("cta_text")
  val ctaText: String? = null,
  @z0f("cta_url")
  val ctaUrl: String? = null,
  @z0f("dismiss_text")
  val dismissText: String? = null,
  @z0f("sponsor")
  val sponsor: String? = null
) {

  /**
   * A bullet may lack its icon, text or disclaimer; each defaults to null.
   */
  data class PlacementModalBullet(
    @z0f("icon_name")
    val iconName: String? = null,
    @z0f("text")
    val text: String? = null,
    @z0f("disclaimer")
    val disclaimer: Disclaimer? = null
  ) {
    /**
     * Disclaimer fields are all optional.
     */
    data class Disclaimer(
      @z0f("link_text")
      val linkText: String? = null,
      @z0f("title")
      val title: String? = null,
      @z0f("text")
      val text: String? = null,
      @z0f("cta_text")
      val ctaText: String? = null,
      @z0f("cta_url")
      val ctaUrl: String? = null
    )
  }
}
