/*
 * Maps a catalog item onto a product list tile model. It takes the large image, or the thumbnail
 * when the large URL is empty, with the list's background colour applied, and turns missing text
 * into empty strings. It also keeps a badge only when it has an image, and sorts crowd and cash
 * funds apart from plain items.
 */
package st.babyli.babylist.feature.shop.productlist

import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.product.toCashFundAddableProduct
import unnamed.DeepLinkParser
import unnamed.ProductTileBadge
import unnamed.TrackingItem
import unnamed.appendBackgroundColor

/**
 * context is used only for fund items, to build their addable product; trackingHash is passed to
 * the tile unchanged.
 */
fun CatalogItem.toProductListItem(
    context: DeepLinkParser,
    trackingHash: TrackingItem?
) = ProductListItem(
    imageUrl = appendBackgroundColor(
        ProductImageBackground.value.toLong(),
        imageLargeURL.takeIf { it.isNotEmpty() }
            ?: imageThumbURL
    ),
    title = shortTitle.orEmpty(),
    brand = brand.orEmpty(),
    productBadge = productBadge?.let {
        // Badges are only shown when they come with an image
        if (it.imageUrl != null) {
            ProductTileBadge(
                it.title,
                it.imageUrl.orEmpty()
            )
        } else null
    },
    puClickUrl = productOptionsCTA,
    productId = id,
    productListItemType = when {
        // Crowd funds and cash funds share one branch. Only the item with this exact id becomes
        // the custom-fund entry; every other fund is a plain CASH_FUND tile.
        isCrowdFund || isCashFund ->
            // This catalog item stands for adding a custom cash fund
            if (id == 338537) {
                ProductListItem.Type.ADD_CUSTOM_CASH_FUND
            } else ProductListItem.Type.CASH_FUND
        else -> ProductListItem.Type.ITEM
    },
    addableProduct = when {
        // Uses the same condition as the type above, so only fund tiles get an addable product and
        // plain items keep null.
        isCrowdFund || isCashFund ->
            toCashFundAddableProduct(context)

        else -> null
    },
    genericProductId = genericProductId,
    fsaHsaCalloutText = (if (fsaHsaEligible) {
        // Only the first callout is read. The text is empty when the item isn't eligible, has no
        // callouts, or the first callout has no text.
        callouts.firstOrNull()?.text
    } else null).orEmpty(),
    merchandisingMessage = merchandisingMessage,
    priceDisplay = priceDisplay,
    isSponsored = isSponsored,
    tracking = trackingHash,
    rating = rating,
    reviewCount = reviewCount
)
