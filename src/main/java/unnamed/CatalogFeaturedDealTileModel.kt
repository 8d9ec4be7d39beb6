package unnamed

/**
 * eventTrackingProperties may be null; generated equality compares all five fields.
 */
data class CatalogFeaturedDealTileModel(
    val title: String,
    val images: ReadOnlyList<String>,
    val url: String,
    val hasGradient: Boolean,
    val eventTrackingProperties: PageInteractionProperties?
) : PromotionalContentItem
