package unnamed

/**
 * What a promo banner shows (built by buildBannerSection from the API's banner): its backdrop and
 * texts, the call to action's text and button style (no text when the banner has no CTA url), the
 * image with its accessibility text, and an optional background colour as an ARGB long.
 */
data class PromoBannerModel(
    val background: PromoBannerBackground,
    val title: String,
    val caption: String?,
    val body: String?,
    val htmlBody: String?,
    val ctaText: String?,
    val withShapes: Boolean,
    val image: String?,
    val imageA11yText: String?,
    val backgroundColor: Long?,
    val ctaStyle: ButtonStyle?,
)
