/*
 * Renders a row of 48dp similar-item thumbnails sized to the available width, with a count tile of
 * the same size standing in for the items that don't fit. SimilarItemsUi passes the screen state's
 * item list to SimilarItemsCarousel and turns a tap anywhere on the row into a
 * ViewAlternativesClicked event on the state's event sink.
 */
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
import unnamed.AppShapes
import unnamed.AppTypography
import unnamed.RemoteImage as ImageCard
import unnamed.ImageSource
import androidx.compose.material3.Text
import unnamed.TextColors

/**
 * Uses the same 48dp size, clip and border as a thumbnail, so the count tile lines up as one more
 * slot in the row.
 */
@Composable
fun OverflowCounter(count: Int) {
    Box(
        modifier = Modifier
            .size(48.dp)
            .clip(AppShapes.card)
            .background(AppColors.surface.primary, shape = AppShapes.card)
            .border(1.dp, AppColors.border.primary, AppShapes.card),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.similar_items_overflow_count, count),
            color = TextColors.primary,
            style = AppTypography.body
        )
    }
}

@Composable
fun SimilarItemImage(similarItem: RegistrySimilarItem) {
    ImageCard(
        url = similarItem.thumbnail,
        contentDescription = similarItem.title,
        modifier = Modifier
            .size(48.dp)
            .clip(AppShapes.card)
            .border(1.dp, AppColors.border.primary, AppShapes.card),
        contentScale = ContentScale.Crop,
        placeholder = ImageSource.ImageResourceId(R.drawable.placeholder)
    )
}

@Composable
fun SimilarItemsCarousel(
    similarItems: List<RegistrySimilarItem>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // An empty list draws nothing, not even the counter.
    if (similarItems.isEmpty()) return

    BoxWithConstraints(
        modifier = modifier
    ) {
        // Dividing Dp by Dp gives a plain number, truncated here to whole 48dp slots; for example,
        // 200dp wide gives 4.
        val capacity = (maxWidth / 48.dp).toInt()
        // When the items outnumber the slots, one slot goes to the counter: 6 items in 4 slots
        // show 3 thumbnails and a counter of 3, while 4 items show all 4 and no counter. Below
        // 48dp wide, capacity is 0 and only the counter is drawn.
        val shown = if (similarItems.size > capacity) (capacity - 1).coerceAtLeast(0) else similarItems.size
        // The whole row is one click target, and the thumbnails have no handler of their own.
        Row(
            modifier = Modifier.clickable(onClick = onClick)
        ) {
            // One thumbnail per item, in list order, as many as fit; the counter stands for the rest.
            similarItems.take(shown).forEach {
                SimilarItemImage(
                    similarItem = it
                )
            }
            if (shown < similarItems.size) {
                OverflowCounter(count = similarItems.size - shown)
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
        state.eventSink(SimilarItemsScreen.Event.ViewAlternativesClicked)
    }
}
