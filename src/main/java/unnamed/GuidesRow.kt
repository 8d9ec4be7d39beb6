/*
 * Shows a category's guides as a horizontally scrolling lazy row of 160 dp cards, each with an
 * image over a title of up to two lines. Only the cards on screen are composed, and the tapped
 * guide is passed to onClick.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.model.CatalogCategoryGuide
import kotlinx.collections.immutable.ImmutableList

/** A category's guides in a row (the product list's guides section); a tapped guide goes to [onClick]. */
@Composable
fun GuidesRow(guides: ImmutableList<CatalogCategoryGuide>, onClick: (CatalogCategoryGuide) -> Unit) {
    // The 16 dp content padding surrounds the whole row and scrolls with it; cards are spaced 8 dp
    // apart.
    LazyRow(contentPadding = PaddingValues(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // No key is given, so items are tracked by position.
        items(guides) { guide ->
            Column(Modifier.width(160.dp).clickable { onClick(guide) }) {
                // The image fills the card's width at 100 dp high, cropped, and shows the
                // placeholder drawable until the URL loads. A null description leaves the image to
                // screen readers as decorative, so the title carries the meaning.
                RemoteImage(guide.featuredImageUrl, null, Modifier.fillMaxWidth().height(100.dp), ContentScale.Crop, ImageSource.ImageResourceId(R.drawable.guide_placeholder))
                // No overflow is given, so a title longer than two lines is clipped without an
                // ellipsis.
                Text(guide.title, style = AppTypography.body, maxLines = 2)
            }
        }
    }
}
