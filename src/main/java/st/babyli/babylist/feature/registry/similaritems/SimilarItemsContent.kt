/*
 * Draws the similar-items replacement screen from RegItemSimilarItemsDetailsScreen.State. The top
 * section always shows the item being replaced. Below it, exactly one of three bodies fills the
 * remaining height: a spinner while isLoading, the empty state when similarItems is empty, or the
 * list with the action footer. Loading is checked first, so an empty list during loading still
 * shows the spinner. The replace dialog is drawn outside the column whenever showDialog is true.
 * SimilarItemCard is a single row, with selection and preview passed in as callbacks.
 */
package st.babyli.babylist.feature.registry.similaritems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.model.catalog.CatalogItem
import unnamed.AlertDialogWithOptionalContent
import unnamed.AppTypography
import unnamed.ImageSource
import unnamed.ProgressIndicator
import unnamed.RemoteImage
import unnamed.TextColors

/**
 * The alternatives screen's body: the item being replaced, then the similar items to choose from
 * with the save footer (a spinner while loading, the empty state when there are none), and the
 * replace confirmation while [RegItemSimilarItemsDetailsScreen.State.showDialog] is set.
 */
@Composable
internal fun SimilarItemsContent(state: RegItemSimilarItemsDetailsScreen.State, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxSize()) {
        Column(Modifier.padding(16.dp)) {
            // A missing image URL is passed on as an empty string rather than null.
            ReplacedProductRow(state.title, state.imageUrl.orEmpty())
            // The out-of-stock note appears only when the state supplies text for it.
            state.outOfStockText?.let { Text(it, Modifier.padding(top = 8.dp), style = AppTypography.bodySmall) }
        }
        when {
            state.isLoading -> Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                ProgressIndicator()
            }
            state.similarItems.isEmpty() -> Box(Modifier.weight(1f)) { EmptyState() }
            else -> {
                // The list takes the height left after the top section, so the footer placed after
                // it sits at the bottom of the screen.
                SimilarItemsList(state, Modifier.weight(1f))
                ActionFooter(state)
            }
        }
    }
    if (state.showDialog) {
        // Confirm, cancel and dismiss only send events. The dialog goes away only when a new state
        // arrives with showDialog false. Tapping outside the dialog sends the same
        // CloseDialogRequested as cancel.
        AlertDialogWithOptionalContent(
            title = stringResource(R.string.similar_items_replace_title),
            body = stringResource(R.string.similar_items_replace_body),
            primaryButtonText = stringResource(R.string.similar_items_replace_confirm),
            secondaryButtonText = stringResource(R.string.cancel),
            onPrimaryButtonClick = { state.eventSink(RegItemSimilarItemsDetailsScreen.Event.ConfirmReplaceClicked) },
            onSecondaryButtonClick = { state.eventSink(RegItemSimilarItemsDetailsScreen.Event.CloseDialogRequested) },
            onDismissRequest = { state.eventSink(RegItemSimilarItemsDetailsScreen.Event.CloseDialogRequested) },
        )
    }
}

/**
 * One similar item: its radio button selects it, its image opens its product page, then its
 * similarity, brand, title and price.
 */
@Composable
internal fun SimilarItemCard(
    modifier: Modifier,
    item: CatalogItem,
    isSelected: Boolean,
    onSelect: () -> Unit,
    onPreview: () -> Unit,
    similarityType: String?,
) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Only the radio button selects the item; the rest of the row has no click of its own.
        RadioButton(selected = isSelected, onClick = onSelect)
        // Tapping the 72 dp thumbnail calls onPreview, which is separate from selecting. The
        // placeholder drawable shows until the image loads.
        RemoteImage(
            url = item.imageThumbURL,
            contentDescription = item.title,
            modifier = Modifier.size(72.dp).clickable(onClick = onPreview),
            contentScale = ContentScale.Crop,
            placeholder = ImageSource.ImageResourceId(R.drawable.placeholder),
        )
        Column(Modifier.weight(1f)) {
            // Each line of text is optional. The similarity and the price are skipped when null,
            // and the brand is also skipped when blank, so a card can shrink to just its title.
            similarityType?.let { Text(it, color = TextColors.secondary, style = AppTypography.caption) }
            item.brand?.takeIf { it.isNotBlank() }?.let { Text(it, color = TextColors.secondary, style = AppTypography.bodySmall) }
            // Long titles are cut at two lines.
            Text(item.title, color = TextColors.primary, style = AppTypography.body, maxLines = 2)
            item.priceDisplay?.price?.let { Text(it, color = TextColors.primary, style = AppTypography.bodyBold) }
        }
    }
}
