/*
 * Immutable data for a featured-deal tile shown as promotional content, with optional tracking
 * properties.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList

data class CatalogFeaturedDealTileModel(
    val title: String,
    val images: ImmutableList<String>,
    val url: String,
    val hasGradient: Boolean,
    val eventTrackingProperties: PageInteractionProperties?
) : PromotionalContentItem
