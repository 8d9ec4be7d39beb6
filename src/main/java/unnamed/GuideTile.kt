package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import st.babyli.babylist.R
import st.babyli.babylist.feature.guides.search.navigateToGuide
import st.babyli.babylist.model.feed.LinkFeedItem

/**
 * One guide in the guides list: its image over its title and teaser; a tap anywhere runs [onClick]
 * and opens the guide's link.
 * It takes the place of a 400dp shimmer placeholder tile while the list loads.
 */
@Composable
fun GuideTile(guide: LinkFeedItem, onClick: () -> Unit) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .appClickable(onClick = { onClick(); DeeplinkNavigator(context).navigateToGuide(guide) }),
    ) {
        RemoteImage(
            url = guide.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(280.dp)
                .clip(AppShapes.large),
            contentScale = ContentScale.Crop,
            placeholder = ImageSource.ImageResourceId(R.drawable.guide_placeholder),
        )
        VerticalSpacer(8.dp)
        Text(
            text = guide.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTypography.body.bold(),
        )
        VerticalSpacer(4.dp)
        Text(
            text = guide.teaser,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTypography.bodySmall.withColor(TextColor.Secondary),
        )
    }
}
