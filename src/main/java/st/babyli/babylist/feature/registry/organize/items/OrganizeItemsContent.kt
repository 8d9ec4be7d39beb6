/*
 * Shows one category's items as a draggable list inside a scaffold titled with the category's
 * name. Every user action becomes an Event on the state's eventSink: back, edit, drop, move to a
 * category, copy to a list and delete. Nothing here changes the list itself: a drop only reports
 * its from and to positions. The new order, the loading flag, the badge texts and whether other
 * lists exist all come back in the next State.
 */
package st.babyli.babylist.feature.registry.organize.items

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsScreen.Event
import st.babyli.babylist.model.registry.RegItem
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.BlScaffold
import unnamed.DragAndDropLazyColumn
import unnamed.LoadingDialog
import unnamed.TextColors
import unnamed.emphasized

/**
 * The items of one category, in their order: a long press drags an item to a new place; each item
 * can move to another category, be copied to another list (when the user has one) or be deleted.
 */
@Composable
fun OrganizeItemsUi(modifier: Modifier, state: OrganizeItemsScreen.State) {
    // System back and the scaffold's navigation icon send the same BackPressed event, so both
    // exits go through one path.
    BackHandler { state.eventSink(Event.BackPressed) }
    // The loading dialog is drawn over the list, not in place of it, so the items stay visible
    // while isLoading is true.
    if (state.isLoading) {
        LoadingDialog()
    }
    // Items are keyed by their id, so a row keeps its identity while dragged and after the list is
    // reordered. onDrop hands the drag's start and end positions to the presenter as MoveItems.
    BlScaffold(
        title = state.category.title,
        modifier = modifier,
        onNavigationClick = { state.eventSink(Event.BackPressed) },
        actions = {
            IconButton(onClick = { state.eventSink(Event.EditClicked) }) {
                Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
            }
        },
    ) { padding ->
        DragAndDropLazyColumn(
            modifier = Modifier.padding(padding).fillMaxSize(),
            items = state.items,
            key = { (it as RegItem).id },
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            onDrop = { from, to -> state.eventSink(Event.MoveItems(from, to)) },
            itemContent = { _, item, _ -> OrganizeItemRow(item as RegItem, state) },
        )
    }
}

@Composable
private fun OrganizeItemRow(item: RegItem, state: OrganizeItemsScreen.State) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.background.primary)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text column takes all width left after the delete button, so a long title wraps
        // instead of pushing the button off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = item.title, style = AppTypography.bodyMedium.emphasized())
            // The badge line appears only for ids that have an entry in badgeTextMap. An item
            // without one shows just its title and buttons.
            state.badgeTextMap[item.id]?.let {
                Text(text = it, style = AppTypography.bodySmall.copy(color = TextColors.secondary))
            }
            Row {
                TextButton(onClick = { state.eventSink(Event.MoveCategoryClicked(item)) }) {
                    Text(stringResource(R.string.selectCategory))
                }
                // Copy to list is offered only when the user has another list to copy into, while
                // moving to a category is always offered.
                if (state.hasOtherLists) {
                    TextButton(onClick = { state.eventSink(Event.CopyToListClicked(item)) }) {
                        Text(stringResource(R.string.copy_to_list))
                    }
                }
            }
        }
        // Delete only sends DeleteClicked with the item. Any confirmation and the actual removal
        // happen in whoever handles the event.
        IconButton(onClick = { state.eventSink(Event.DeleteClicked(item)) }) {
            Icon(imageVector = Icons.Filled.Delete, contentDescription = stringResource(R.string.delete))
        }
    }
}
