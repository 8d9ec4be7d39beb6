/*
 * Lays out one product as a full-width column, a square image above an optional brand, the title
 * and an optional price, with the whole column as the tap target.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import st.babyli.babylist.feature.shop.productlist.ProductListItem

/** A product of a shop product list: its image, brand, title and price; a tap hands it to [onClick]. */
@Composable
fun ProductTile(item: ProductListItem, onClick: (ProductListItem) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth().clickable { onClick(item) }) {
        // aspectRatio(1f) makes the image square at the column's width and Fit scales it to lie
        // whole inside, so tiles line up whatever the image's shape.
        AsyncImage(
            model = item.imageUrl,
            contentDescription = item.title,
            contentScale = ContentScale.Fit,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f),
        )
        VerticalSpacer(8.dp)
        // An empty brand draws no row, so the title moves up instead of leaving a blank line.
        if (item.brand.isNotEmpty()) {
            Text(text = item.brand, style = AppTypography.caption, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        Text(text = item.title, style = AppTypography.bodySmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
        // No price row when the price display or its price is null.
        item.priceDisplay?.price?.let { price ->
            Text(text = price, style = AppTypography.bodyBold)
        }
    }
}
