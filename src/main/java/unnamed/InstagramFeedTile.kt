/*
 * Draws one Instagram post of the feed as a full-width column that can be tapped.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import st.babyli.babylist.model.feed.InstagramFeedItem

/** The feed's Instagram post tile: its title and teaser; a tap calls onClick. */
@Composable
fun InstagramFeedTile(item: InstagramFeedItem, onClick: () -> Unit) {
    // clickable comes before padding, so taps land anywhere in the padded tile, including its 24
    // dp side and 20 dp top and bottom margins.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 20.dp)
    ) {
        Text(item.title, style = AppTypography.title)
        // The teaser sits under the title in the body style, tinted with the secondary text
        // colour.
        Text(item.teaser, style = AppTypography.bodyMedium.withColor(TextColors.secondary))
    }
}
