/*
 * Draws the registry search screen's toolbar and results list from a RegistrySearchState, and
 * turns each user action into a RegistrySearchEvent sent through the state's eventSink. Neither
 * composable keeps state of its own. The query, the results, the count text and the list's scroll
 * position all come from the state, so the screen changes only when a new state arrives. The
 * search field is controlled by state.query, so typed text appears only after a SearchEntered
 * event is answered with a state that carries it.
 */
package st.babyli.babylist.feature.registry.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryListEntry
import st.babyli.babylist.feature.registry.search.RegistrySearchScreen.RegistrySearchEvent
import st.babyli.babylist.feature.registry.search.RegistrySearchScreen.RegistrySearchState
import unnamed.AppTypography
import unnamed.SearchField
import unnamed.SearchFieldSize
import unnamed.SearchFieldStyle
import unnamed.registryItemCard

/** The back arrow and the search field, whose text is the state's query. */
@Composable
fun RegistrySearchToolbar(state: RegistrySearchState) {
    Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Back is not handled here. The button only sends OnBackPressed and leaves navigation to
        // whatever consumes the event.
        IconButton(onClick = { state.eventSink(RegistrySearchEvent.OnBackPressed) }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        // Clearing, the keyboard's search action and editing are three separate events. Each edit
        // sends SearchEntered with the whole new text.
        SearchField(
            size = SearchFieldSize.Medium,
            style = SearchFieldStyle.Inverted,
            value = state.query,
            placeholder = "",
            onClear = { state.eventSink(RegistrySearchEvent.ClearSearchClicked) },
            onSearch = { state.eventSink(RegistrySearchEvent.SearchImeActionClicked) },
            onValueChange = { state.eventSink(RegistrySearchEvent.SearchEntered(it)) },
        )
    }
}

/** How many items are shown, then each category's header and its item cards. */
@Composable
fun ScreenContent(state: RegistrySearchState, listPadding: PaddingValues) {
    // Taking the LazyListState from the state keeps the scroll position with the state rather than
    // with this composable.
    LazyColumn(state = state.listState, modifier = Modifier.fillMaxSize(), contentPadding = listPadding) {
        // The count line is the list's first item, so it scrolls away with the results instead of
        // staying pinned.
        item { Text(state.resultsShownText, Modifier.padding(16.dp)) }
        // Headers and rows are mixed in one flat list. Any other kind of entry still takes a slot
        // but draws nothing.
        items(state.results) { entry ->
            when (entry) {
                is RegistryListEntry.Header ->
                    Text(entry.category.title, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = AppTypography.title)
                is RegistryListEntry.Row ->
                    entry.regItemState.registryItemCard(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                        onClick = { state.eventSink(RegistrySearchEvent.ItemCardClicked(entry.regItemState)) },
                        onEdit = { state.eventSink(RegistrySearchEvent.EditItemClicked(entry.regItemState.id)) },
                        onAction = {},
                    )
                else -> Unit
            }
        }
    }
}
