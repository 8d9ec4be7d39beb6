/*
 * Composables that draw a product tile: a clipped square image with an optional corner badge, an
 * optional animated quick-add button, then brand, title and caller-supplied content. ProductTile
 * builds the image box and passes the work to ProductTileImage, AnimatedQuickAddButton and
 * ProductInfo. Its added flag reaches AnimatedQuickAddButton as enabled, which swaps
 * QuickAddButton for AddedButton. MultiStorePricing stands apart: it shows a price tag when
 * quantity is positive, then a row of store icons and a carousel summary, then carousel details.
 * The summary and details are driven by the same grouping state.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Shown when the item is already added; its click handler is an empty lambda, so tapping it
 * triggers nothing.
 */
@Composable
fun AddedButton() {
    val shape = RoundedCornerShapes.circular
    // 32 dp matches QuickAddButton's size, so swapping the two inside AnimatedContent keeps the
    // same footprint.
    val buttonModifier = Modifier.size(32.dp)
    val colors = ColorValue2.addedContainer
    val contentPadding = DispatcherProviderKt.padding(6, 14)
    val onClick = { }

    RoundIconButton(
        onClick = onClick,
        modifier = buttonModifier,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding,
        content = ComposableLambdaFactoryHelper.secondLambda
    )
}

/**
 * enabled carries the added state: ProductTile passes added, so true renders AddedButton and false
 * renders QuickAddButton wired to onClick, with AnimatedContent animating each flip.
 */
@Composable
fun AnimatedQuickAddButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit
) {
    val boxModifier = modifier
    Box(modifier = boxModifier) {
        // Switches between the added state and the quick add action
        AnimatedContent(targetState = enabled) { added ->
            if (added) AddedButton() else QuickAddButton(onClick)
        }
    }
}

@Composable
fun MultiStorePricing(
    modifier: Modifier = Modifier,
    storeIcons: List<String>,
    spacing: Int,
    groupingState: ItemGroup,
    price: Double,
    quantity: Int
) {
    val columnModifier = modifier

    Column(modifier = columnModifier) {
        // With quantity 0 or below the tag and its spacer are skipped, so the column opens with
        // only the 4 dp gap before the icon row.
        if (quantity > 0) {
            VerticalSpacer(4.dp)
            PriceTag(price, quantity, PriceTagSize.SMALL)
        }

        VerticalSpacer(4.dp)

        val rowModifier = Modifier
        val rowVerticalAlignment = Alignment.CenterVertically
        val content = ItemGroupContent
        // The same groupingState, content and orientation go to both the summary in the row and
        // the details below it.
        val orientation = ItemGroupHost.VERTICAL
        Row(modifier = rowModifier, verticalAlignment = rowVerticalAlignment) {
            showStoreIcons(storeIcons, spacing)
            HorizontalSpacer(6.dp)
            ProductImageCarousel.summary(groupingState, content, orientation, true)
        }
        VerticalSpacer(6.dp)
        ProductImageCarousel.details(groupingState, content, orientation)
    }
}

@Composable
fun ProductInfo(
    modifier: Modifier = Modifier,
    brand: String,
    title: String,
    content: @Composable () -> Unit
) {
    val columnModifier = modifier.padding(horizontal = 4.dp)
    Column(modifier = columnModifier) {
        VerticalSpacer(10.dp)

        // An empty brand drops both the brand text and its 4 dp spacer, leaving the title right
        // after the 10 dp top gap.
        if (brand.length > 0) {
            Text(
                text = brand,
                color = TextColors.brand.color,
                style = accentStyle(TextStyle2)
            )
            VerticalSpacer(4.dp)
        }

        // The title is capped at two lines and ellipsized beyond that.
        Text(
            text = title,
            color = TextColors.title.color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyle2
        )
        // Caller content sits between the title and the closing 6 dp spacer.
        content()
        VerticalSpacer(6.dp)
    }
}

@Composable
fun ProductTile(
    modifier: Modifier = Modifier,
    imageUrl: String,
    name: String,
    brand: String,
    badge: ProductTileBadge?,
    showQuickAdd: Boolean,
    added: Boolean,
    onQuickAdd: () -> Unit,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    val columnModifier = modifier
    Column(modifier = columnModifier) {
        // Clipping this Box to the tile shape also clips the badge and quick-add button drawn over
        // the image.
        Box(modifier = Modifier.clip(TileShapes.tile)) {
            // aspectRatio(1f) asks for a square image area; onClick may be null and is passed on
            // as is.
            val imageModifier = ClickableModifiers.optionalClickable(
                Modifier.fillMaxSize().aspectRatio(1f),
                onClick,
                { }
            )
            ProductTileImage(imageUrl, name, badge, imageModifier)

            // padding is applied before align, so the button sits 6 dp in from the bottom-end
            // corner of the image.
            if (showQuickAdd) {
                val boxModifier = Modifier.padding(6.dp).align(Alignment.BottomEnd)
                Box(modifier = boxModifier) {
                    AnimatedQuickAddButton(enabled = added, onClick = onQuickAdd)
                }
            }
        }

        ProductInfo(brand = brand, title = name, content = content)
    }
}

/**
 * The BoxScope receiver lets the badge use align(TopEnd) inside ProductTile's image Box.
 */
@Composable
fun BoxScope.ProductTileImage(
    imageUrl: String,
    contentDescription: String,
    tileBadge: ProductTileBadge?,
    modifier: Modifier
) {
    val placeholder = PainterResources.painter(R.drawable.create_edit_hosted_event_ui_placeholder, 0)
    // The accessibility text is a formatted string resource with the product name as its argument.
    NetworkImage(
        imageUrl,
        StringResources.string(R.string.reg_item_similar_items_details_ui, arrayOf(contentDescription)),
        modifier,
        placeholder,
        ImageScales.defaults.tile
    )
    if (tileBadge == null) {
        // Không làm gì cả
    } else {
        // padding comes before size, so the badge stays 64 dp and is inset 4 dp from the top-end
        // corner.
        NetworkBadgeImage(
            tileBadge.imageUrl,
            tileBadge.description,
            Modifier.align(Alignment.TopEnd).padding(top = 4.dp, end = 4.dp).size(64.dp),
            null
        )
    }
}

/**
 * Same 32 dp circular shape and padding as AddedButton, but with the default container colors, and
 * it forwards onClick.
 */
@Composable
fun QuickAddButton(onClick: () -> Unit) {
    val shape = RoundedCornerShapes.circular
    val colors = ColorSchemes.defaults.container
    val contentPadding = DispatcherProviderKt.padding(6, 14)

    RoundIconButton(
        onClick = onClick,
        modifier = Modifier.size(32.0.dp),
        shape = shape,
        colors = colors,
        contentPadding = contentPadding,
        content = ComposableLambdaFactoryHelper.firstLambda
    )
}
