package unnamed

import st.babyli.babylist.model.PriceDisplay
import st.babyli.babylist.model.PriceDisplaySaleCallout

/**
 * A product's price as a tile shows it: the price, whether it is on sale, the price it is
 * compared at, and its promotion (promo text, caption badges, sale types and badge callout),
 * as the product tile mapping builds it from a [PriceDisplay].
 */
data class ItemGroup(
    val price: String?,
    val isSale: Boolean,
    val compareAt: String?,
    val promoText: String?,
    val badges: List<PriceDisplaySaleCallout>,
    val tags: List<AnalyticsEvents.SaleType>,
    val badgeText: String?,
)

/** Makes the [ItemGroup] of a price display. */
object ItemGroupFactory {
    /** Without [withPromo] the promotion's texts (promo text, badge callout) are left out. */
    fun create(priceDisplay: PriceDisplay, withPromo: Boolean): ItemGroup = ItemGroup(
        price = priceDisplay.price,
        isSale = priceDisplay.isSale,
        compareAt = priceDisplay.compareAt,
        promoText = if (withPromo) priceDisplay.textCallout else null,
        badges = priceDisplay.captionCallouts(),
        tags = priceDisplay.avoSaleTypes,
        badgeText = if (withPromo) priceDisplay.badgeCallout else null,
    )
}

fun PriceDisplay.toItemGroup(withPromo: Boolean): ItemGroup = ItemGroupFactory.create(this, withPromo)
