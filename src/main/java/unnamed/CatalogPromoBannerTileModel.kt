/*
 * Promotional content item holding a banner model, an optional ctaUrl and interaction properties.
 */
package unnamed

data class CatalogPromoBannerTileModel(
    val bannerModel: PromoBannerModel,
    val ctaUrl: String?,
    val pageInteractionProperties: PageInteractionProperties?
) : PromotionalContentItem
