/*
 * Draws one cover-image choice as a padded full-width column, with the remote header image cropped
 * into a fixed-height band and its label in body text below it.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/** One cover-image option: the header image across the row, its label under it. */
@Composable
fun ThemeOptionContent(headerImageUrl: String, label: String) {
    // The 16dp side and 8dp vertical padding inset both the image and the label from the row's
    // edges.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        // Crop scales the image to fill the full width at 120dp tall and cuts off whatever
        // overflows. The label also serves as the image's content description.
        RemoteImage(
            model = headerImageUrl,
            contentDescription = label,
            modifier = Modifier.fillMaxWidth().height(120.dp),
            contentScale = ContentScale.Crop,
        )
        Text(text = label, modifier = Modifier.padding(top = 4.dp), style = AppTypography.body)
    }
}
