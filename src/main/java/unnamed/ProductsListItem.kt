/*
 * Builds a feed tile in Compose from plain values and two callbacks, and keeps no state except the
 * product row's scroll position. The caller owns each product's registry flag, so an add button
 * disappears only when the caller recomposes with an updated product. Every tile is composed at
 * once inside a scrolling Row rather than a lazy list, so the cost grows with the list.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.model.product.ProductTileModel

/**
 * The feed's products tile: its title and teaser over a row of product tiles (image, brand,
 * name). A tap on a tile calls onProductTileClick with the product and its position; a tile's
 * add button (shown while the product is not on the registry) calls onProductTileLoaded.
 */
@Composable
fun productsListItem(
    title: String,
    teaser: String,
    products: List<ProductTileModel>,
    onProductTileClick: (ProductTileModel, Int) -> Unit,
    onProductTileLoaded: (ProductTileModel) -> Unit,
) {
    // Horizontal padding is set on each child instead of this column, so the product row below can
    // set its own.
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        Text(title, modifier = Modifier.padding(horizontal = 16.dp), style = AppTypography.title)
        // A blank teaser, empty or only whitespace, is skipped, so no empty line is left under the
        // title.
        if (teaser.isNotBlank()) {
            Text(teaser, modifier = Modifier.padding(horizontal = 16.dp), style = AppTypography.bodyMedium.withColor(TextColors.secondary))
        }
        Row(
            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // position is the zero-based index in products, so the third tile reports 2 to
            // onProductTileClick.
            products.forEachIndexed { position, product ->
                Column(modifier = Modifier.width(140.dp).clickable { onProductTileClick(product, position) }) {
                    // A square aspect ratio in a 140dp-wide column makes each image 140 by 140dp.
                    // The placeholder shows until the thumbnail loads.
                    RemoteImage(
                        model = product.imageUrls.thumb,
                        contentDescription = product.title,
                        modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                        placeholder = painterResource(R.drawable.image_holder),
                    )
                    Text(product.brand, style = AppTypography.bodySmall.withColor(TextColors.secondary), maxLines = 1)
                    Text(product.title, style = AppTypography.bodyMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
                    // The add button is composed only for products not yet on the registry.
                    if (!product.isAddedToRegistry) {
                        BLTextButton(
                            text = stringResource(R.string.add),
                            onClick = { onProductTileLoaded(product) },
                            style = ButtonStyle.Secondary,
                            size = ButtonSize.Small,
                        )
                    }
                }
            }
        }
    }
}
