/*
 * Draws the shown state of a promoted products section and keeps no state. Each interaction
 * becomes a ContentEvent passed to the state's eventSink, so the presenter decides what a link or
 * product click does. The title row and the LazyRow share horizontalPadding, which lines up the
 * title, the link and the first tile on one edge. PromoProductTile draws one product and knows
 * only its own click lambda.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import st.babyli.babylist.feature.shop.productlist.ProductListItem

/**
 * The promoted products section (PromotionalProductsPresenter's PromoState.Shown): its title with
 * the optional link beside it, over a row of product tiles. The link and each tile report their
 * click through the state's eventSink.
 */
@Composable
fun PromoContent(modifier: Modifier = Modifier, state: PromoState.Shown, horizontalPadding: Dp = 16.dp) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title the space the link leaves, so the link sits at the end of
            // the row.
            Text(text = state.title, style = AppTypography.heading, modifier = Modifier.weight(1f))
            // With no link, the row holds only the title.
            state.link?.let { link ->
                Text(
                    text = link.title,
                    style = AppTypography.link,
                    modifier = Modifier.clickable { state.eventSink(ContentEvent.OnLinkClicked(link.url)) },
                )
            }
        }
        // contentPadding, rather than padding, lets tiles scroll under the edges while the first
        // tile still lines up with the title.
        LazyRow(
            modifier = Modifier.padding(top = 12.dp),
            contentPadding = PaddingValues(horizontal = horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // A tile sends its product's productId, not its position in the row.
            items(state.products) { product ->
                PromoProductTile(product) { state.eventSink(ContentEvent.OnProductClicked(product.productId)) }
            }
        }
    }
}

/** One promoted product: its image, its title (two lines at most) and its price when it has one. */
@Composable
private fun PromoProductTile(product: ProductListItem, onClick: () -> Unit) {
    Column(modifier = Modifier.width(140.dp).clickable(onClick = onClick)) {
        // ContentScale.Fit in a 140dp square keeps the whole image visible, leaving margins when
        // its sides differ.
        AsyncImage(
            model = product.imageUrl,
            contentDescription = product.title,
            contentScale = ContentScale.Fit,
            modifier = Modifier.size(140.dp),
        )
        VerticalSpacer(8.dp)
        Text(text = product.title, style = AppTypography.bodySmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
        // The spacer and price are skipped when priceDisplay or its price is null, so tiles
        // without a price are shorter.
        product.priceDisplay?.price?.let { price ->
            VerticalSpacer(4.dp)
            Text(text = price, style = AppTypography.bodyBold)
        }
    }
}
