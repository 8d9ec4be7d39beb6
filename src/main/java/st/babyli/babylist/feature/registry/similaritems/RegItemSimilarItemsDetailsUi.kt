/*
 * Renders the screen for picking a similar catalog item, starting from
 * RegItemSimilarItemsDetailsUi, which puts a scaffold around SimilarItemsContent and passes it the
 * scaffold padding. Every composable here reads from one RegItemSimilarItemsDetailsScreen.State
 * and reports user actions only as events sent to state.eventSink, never by changing state itself.
 * Each list row works out whether it is selected by comparing its item id with
 * state.selectedItemId. The footer shows a save-error banner whenever state.showSaveError is set,
 * with the save button below it.
 */
package st.babyli.babylist.feature.registry.similaritems

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.model.catalog.CatalogItem
import androidx.compose.ui.text.AnnotatedString
import unnamed.AppButton
import unnamed.AppColors
import unnamed.AppShapes
import unnamed.AppTypography
import unnamed.BLIcons
import unnamed.BlBanner
import unnamed.BlScaffold
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.ImageSource
import unnamed.RemoteImage
import unnamed.TextColors
import unnamed.VerticalSpacer

/**
 * Draws a divider above a padded panel holding an optional error banner and a full-width save
 * button.
 */
@Composable
internal fun ActionFooter(state: RegItemSimilarItemsDetailsScreen.State) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HorizontalDivider(color = AppColors.border.divider)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.background.primary, RectangleShape)
                .padding(horizontal = 20.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // When showSaveError is false, both the banner and its 16dp spacer are left out, so
            // the button sits directly under the padding.
            if (state.showSaveError) {
                BlBanner(
                    message = AnnotatedString(stringResource(R.string.reg_item_similar_items_details_ui_text)),
                    icon = { BLIcons.ErrorExclamationFilled(Modifier.size(20.dp)) },
                    backgroundColor = AppColors.background.secondary,
                    borderColor = AppColors.error,
                )
                VerticalSpacer(16.dp)
            }
            // The enabled flag does not depend on selectedItemId, so SaveClicked is sent even when
            // no item is selected.
            AppButton(
                text = stringResource(R.string.string_resource_0817),
                size = ButtonSize.Large,
                style = ButtonStyle.Primary,
                onClick = { state.eventSink(RegItemSimilarItemsDetailsScreen.Event.SaveClicked) },
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
            )
        }
    }
}

/**
 * Fills the space it is given and centres a single title-styled message.
 */
@Composable
internal fun EmptyState() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.reg_item_similar_items_details_ui_text_062d),
            color = TextColors.primary,
            style = AppTypography.title,
        )
    }
}

/**
 * Both the system back gesture and the toolbar navigation icon send BackClicked, so the two ways
 * out share one event path.
 */
@Composable
public fun RegItemSimilarItemsDetailsUi(modifier: Modifier, state: RegItemSimilarItemsDetailsScreen.State) {
    BackHandler(
        onBack = { state.eventSink(RegItemSimilarItemsDetailsScreen.Event.BackClicked) },
    )
    BlScaffold(
        title = stringResource(R.string.reg_item_similar_items_details_ui_title),
        modifier = modifier,
        onNavigationClick = { state.eventSink(RegItemSimilarItemsDetailsScreen.Event.BackClicked) },
        content = { padding -> SimilarItemsContent(state, Modifier.padding(padding)) },
    )
}

/**
 * Text has weight 1f, so a long name takes the leftover width and is cut off with an ellipsis
 * after two lines instead of pushing the 64dp image off the row.
 */
@Composable
internal fun ReplacedProductRow(name: String, imageUrl: String) {
    // Clipping comes before the background and border so all three follow the card corners, and
    // padding is only at the start so the image sits flush against the end edge.
    val shape = AppShapes.card
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(AppColors.surface.primary, shape)
            .border(1.dp, AppColors.border.primary, shape)
            .padding(start = 8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = name,
                modifier = Modifier
                    .weight(1f, fill = true)
                    .padding(8.dp),
                color = TextColors.secondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTypography.body,
            )
            // The content description puts the product name into a formatted string resource, and
            // the drawable is given to RemoteImage as its placeholder.
            RemoteImage(
                url = imageUrl,
                contentDescription = stringResource(R.string.reg_item_similar_items_details_ui, name),
                modifier = Modifier
                    .size(64.dp)
                    .background(AppColors.background.secondary, RectangleShape),
                contentScale = ContentScale.Crop,
                placeholder = ImageSource.ImageResourceId(R.drawable.create_edit_hosted_event_ui_placeholder),
            )
        }
    }
}

/**
 * If selectedItemId is null, no row is marked; otherwise only the row whose id equals it is
 * selected.
 */
@Composable
internal fun SimilarItemRow(item: CatalogItem, state: RegItemSimilarItemsDetailsScreen.State) {
    val shape = AppShapes.card
    val id = item.id
    val selectedItemId = state.selectedItemId
    val selected = selectedItemId != null &&
            id == selectedItemId
    // Tapping the card's outer box selects the item, as the card's onSelect does; onPreview opens
    // the item's product page.
    Box(
        modifier = Modifier
            .shadow(1.dp, shape)
            .background(AppColors.background.primary, shape)
            .clip(shape)
            .clickable(onClick = { state.eventSink(RegItemSimilarItemsDetailsScreen.Event.ItemSelected(item.id)) })
            .padding(4.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The similarity type is read from the item and passed as its own argument along with the
        // item.
        val similarityType = item.similarityType
        SimilarItemCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 16.dp),
            item = item,
            isSelected = selected,
            onSelect = { state.eventSink(RegItemSimilarItemsDetailsScreen.Event.ItemSelected(item.id)) },
            onPreview = { state.eventSink(RegItemSimilarItemsDetailsScreen.Event.ImageClicked(item.id)) },
            similarityType = similarityType,
        )
    }
}

/**
 * Puts 16dp of padding above and below the list and 16dp between rows. Horizontal padding is added
 * to each row through a wrapping Box rather than through contentPadding. Because items is called
 * without a key, rows are tracked by their position in state.similarItems.
 */
@Composable
internal fun SimilarItemsList(state: RegItemSimilarItemsDetailsScreen.State, modifier: Modifier = Modifier) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        items(state.similarItems) { item ->
            Box(
                modifier = Modifier.padding(horizontal = 16.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                SimilarItemRow(item, state)
            }
        }
    }
}
