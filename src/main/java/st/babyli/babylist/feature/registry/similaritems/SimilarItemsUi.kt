package st.babyli.babylist.feature.registry.similaritems

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.model.registry.RegistrySimilarItem
import unnamed.AppColors
import unnamed.AppColors as ColorPalette
import unnamed.FontWeights
import unnamed.RemoteImage as ImageCard
import unnamed.ImageSources
import androidx.compose.material3.Text
import unnamed.TextColors
import unnamed.textStyle

/**
 * Same 48dp size, shape and border as a thumbnail, so it lines up with them in a row.
 */
@Composable
fun OverflowCounter(count: Int) {
    Box(
        modifier = Modifier
            .size(48.dp)
            .clip(ColorPalette.shape)
            .background(AppColors.surface.base, shape = ColorPalette.shape)
            .border(1.dp, AppColors.surface.base, ColorPalette.shape),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.similar_items_overflow_count, count),
            color = TextColors.primary,
            style = textStyle(FontWeights.body)
        )
    }
}

@Composable
fun SimilarItemImage(similarItem: RegistrySimilarItem) {
    // Crop fills the 48dp square whatever the image's aspect ratio; the drawable placeholder
    // stands in when the thumbnail does not load.
    ImageCard(
        url = similarItem.thumbnail,
        contentDescription = similarItem.title,
        modifier = Modifier
            .size(48.dp)
            .clip(ColorPalette.shape)
            .border(1.dp, AppColors.surface.base, ColorPalette.shape),
        contentScale = ContentScale.Crop,
        placeholderFallback = ImageSources.Drawable(R.drawable.placeholder)
    )
}

@Composable
fun SimilarItemsCarousel(
    similarItems: List<RegistrySimilarItem>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // An empty list draws nothing, so the caller's modifier takes no space and there is no click
    // target.
    if (similarItems.isEmpty()) return

    BoxWithConstraints(
        modifier = modifier
    ) {
        // One click handler covers the whole row, so a tap on any thumbnail sends the same event.
        Row(
            modifier = Modifier.clickable(onClick = onClick)
        ) {
            // One thumbnail per item, in list order; nothing here limits how many are drawn.
            similarItems.forEach {
                SimilarItemImage(
                    similarItem = it
                )
            }
        }
    }
}

@Composable
fun SimilarItemsUi(
    state: SimilarItemsScreen.State,
    modifier: Modifier,
) {
    SimilarItemsCarousel(
        state.similarItems, modifier
    ) {
        // No item is passed, so the handler cannot tell which thumbnail was tapped.
        state.eventSink(SimilarItemsScreen.Event.CarouselClicked)
    }
}
