/*
 * Renders a catalogue item as a selectable row: a 112 dp clipped thumbnail, a weighted info column
 * and a trailing radio button. The info column shows the title, rating, an optional price and an
 * optional subtitle. Image clicks and selection clicks go to separate callbacks, so tapping the
 * thumbnail does not toggle selection. The row holds no state, and isSelected comes from the
 * caller.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import st.babyli.babylist.model.catalog.CatalogItem

@Composable
fun ProductRowImage(
    modifier: Modifier,
    imageUrl: String,
    title: String,
    onClick: () -> Unit,
) {
    // Fit scaling keeps the whole product image visible inside the card, with the light surface
    // colour filling any leftover area.
    ImageCard(
        imageUrl = imageUrl,
        contentDescription = stringResource(R.string.catalog_item_image_for, title),
        modifier = modifier
            .background(ThemeColors.Light.surface, CardShapes.image)
            .pressClickable(onClick = onClick),
        contentScale = ContentScale.Fit,
        fallbackImage = ImageResourceId(R.drawable.product_image_fallback),
    )
}

@Composable
fun ProductRowInfo(
    modifier: Modifier,
    item: CatalogItem,
    subtitle: String?,
) {
    // SpaceBetween has only one child here, so the inner column sits at the top of the full-height
    // slot.
    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Column {
            Text(
                item.title,
                color = TextColors.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = ColorTokens2.title,
            )
            ProductRating(
                rating = item.rating,
                reviewCount = item.reviewCount,
                size = RatingSize.BIG,
            )
            VerticalSpacer(4.dp)
            // A null priceDisplay yields a null priceInfo, which the check below treats the same
            // as a blank price.
            val priceInfo = item.priceDisplay?.toPriceInfo(withTag = false)
            // The price block is only shown when there is a price text to display
            if (priceInfo != null && !priceInfo.displayPrice.isNullOrBlank()) {
                PriceTag(
                    priceInfo = priceInfo,
                    variant = PriceInfo.Variant.Compact,
                    layout = PriceInfo.Layout.VERTICAL,
                )
                VerticalSpacer(4.dp)
            }
            // Null, empty or whitespace-only subtitles are skipped, so no empty line is reserved
            // for them.
            if (!subtitle.isNullOrBlank()) {
                Text(
                    subtitle,
                    color = TextColors.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ColorTokens2.subtitle,
                )
            }
        }
    }
}

@Composable
fun RegItemSimilarItemsProductRow(
    modifier: Modifier,
    item: CatalogItem,
    isSelected: Boolean,
    onClick: () -> Unit,
    onImageClick: () -> Unit,
    subtitle: String?,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The outer box clips to the image shape, so anything the card draws past those corners is
        // cut off.
        Box(modifier = Modifier.size(112.dp).clip(CardShapes.image)) {
            ProductRowImage(
                Modifier.size(112.dp),
                item.imageThumbURL,
                item.title,
                onImageClick,
            )
        }
        // weight(1f) lets the info column take whatever width is left between the thumbnail and
        // the radio button.
        ProductRowInfo(
            Modifier.weight(1f),
            item,
            subtitle,
        )
        // Selected and unselected states share the brand colour
        val defaultColors = RadioButtonDefaults.colors()
        val selectionColor = ThemeColors.Light.brand.primary.color
        // The first two positional arguments of copy replace the selected and unselected colours,
        // and the disabled colours carry over from the defaults. The empty text leaves the button
        // unlabelled. Any change simply calls onClick and ignores the new checked value.
        SelectionRadioButton(
            text = "",
            checked = isSelected,
            style = RadioButtonStyle.Compact,
            colors = defaultColors.copy(
                selectionColor,
                selectionColor,
                defaultColors.disabledSelectedColor,
                defaultColors.disabledUnselectedColor,
            ),
            onCheckedChange = { onClick() },
        )
    }
}
