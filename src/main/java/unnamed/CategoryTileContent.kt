/*
 * Lays out one catalog category as a centered column. It shows a square remote image spanning the
 * width, an 8dp gap, then the title.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import st.babyli.babylist.model.catalog.CatalogCategory
import androidx.compose.ui.Modifier

/** A shop category's tile: its image, then its title below. */
@Composable
fun CategoryTileContent(category: CatalogCategory) {
    Column(Modifier.fillMaxWidth().padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // aspectRatio(1f) gives the image a height equal to the column's width, so every tile's
        // image area is square whatever the source image's size.
        RemoteImage(model = category.imageUrl, contentDescription = null, modifier = Modifier.fillMaxWidth().aspectRatio(1f))
        VerticalSpacer(8.dp)
        // The title is centered and capped at two lines, with any overflow cut off with an
        // ellipsis.
        Text(
            text = category.title,
            style = AppTypography.label.copy(color = TextColors.primary),
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
