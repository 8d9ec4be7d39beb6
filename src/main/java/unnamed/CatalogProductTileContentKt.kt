/*
 * Builds a product tile as a column. It holds optional header text, an optional big price tag, an
 * image carousel when the price display yields images with content, and then the badge, labels and
 * footer. Each element that is shown, except the footer, is followed by a 4f vertical spacer. The
 * carousel images from CatalogProductTileContent are passed to BottomLabelsAndBadges, so both
 * sections use one conversion.
 */
package unnamed

import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.shop.productlist.ProductListItem
import androidx.compose.ui.Modifier

@Composable
fun BottomLabelsAndBadges(
    largeImage: CarouselImages?,
    product: ProductListItem,
    showBadge: Boolean,
) {
    // The badge needs both the flag and non-empty text, so empty badge text hides it even when
    // showBadge is true.
    if (showBadge && product.badgeText.isNotEmpty()) {
        Badge(
            text = product.badgeText,
            category = BadgeCategory.StatusGrey,
        )
        VerticalSpacer(4.0f)
    }

    // A null carousel or a null label list shows no labels.
    for (label in largeImage?.labels.orEmpty()) {
        Text(
            text = label,
            color = PrimaryPalette.labelColor,
            style = PrimarySmall1Regular,
        )
        VerticalSpacer(4.0f)
    }

    if (product.footerText.isNotEmpty()) {
        Text(
            text = product.footerText,
            color = PrimaryPalette.captionColor,
            style = PrimarySmall1Regular,
        )
    }
}

@Composable
fun CatalogProductTileContent(
    product: ProductListItem,
    displayBrandLogo: Boolean,
    displayPriceTag: Boolean,
) {
    Column(
        modifier = Modifier.background(TileBackgroundColor, RectangleShape),
    ) {
        if (product.headerText.isNotEmpty()) {
            Text(
                text = product.headerText,
                color = PrimaryPalette.captionColor,
                style = PrimarySmall1Regular,
            )
            VerticalSpacer(4.0f)
        }

        if (displayPriceTag) {
            PriceTag(
                cents = product.priceCents,
                quantity = product.priceQuantity,
                size = PriceSize.BIG,
            )
            VerticalSpacer(4.0f)
        }

        val largeImage =
            product
                .priceDisplay
                ?.toCarouselImages(preFetch = false)

        largeImage?.let {
            // When hasContent is false the carousel is skipped, but its labels are still shown
            // below.
            if (hasContent(it.content)) {
                ProductImageCarousel(
                    images = it,
                    style = CarouselImages.Style.Standard,
                    orientation = CarouselImages.Orientation.VERTICAL,
                )
                VerticalSpacer(4.0f)
            }
        }

        // displayBrandLogo is passed as showBadge, so here it controls the badge.
        BottomLabelsAndBadges(largeImage, product, displayBrandLogo)
    }
}
