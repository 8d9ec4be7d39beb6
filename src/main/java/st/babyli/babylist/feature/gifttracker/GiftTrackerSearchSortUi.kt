/*
 * Draws the search field beside the filter and sort buttons in one full-width row. Every user
 * action becomes a SearchSortEvent sent through the state's eventSink. The field takes the row's
 * leftover width, so the two buttons keep their natural size at the end. Nothing here changes
 * state directly. The text shown and the button labels and styles come only from
 * SearchAndFiltersState.
 */
package st.babyli.babylist.feature.gifttracker

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.AppButton
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.SearchField
import unnamed.SearchFieldSize
import unnamed.SearchFieldStyle

@Composable
fun GiftTrackerSearchSortUi(state: GiftTrackerScreen.SearchAndFiltersState) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        searchBar(state)
        Spacer(Modifier.width(8.dp))
        sortFilterButtons(state)
    }
}

@Composable
fun RowScope.searchBar(state: GiftTrackerScreen.SearchAndFiltersState) {
    // This is read during composition because a CompositionLocal cannot be read inside the
    // onSearch callback.
    val focusController = LocalFocusManager.current
    // A null query shows as an empty field. Each keystroke is sent as OnQueryChanged, while
    // OnSearch comes only from the keyboard's search action.
    SearchField(
        modifier = Modifier.weight(1.0f, true).padding(top = 16.dp, bottom = 8.dp),
        size = SearchFieldSize.Medium,
        style = SearchFieldStyle.Inverted,
        value = state.searchQuery ?: "",
        placeholder = stringResource(R.string.gift_tracker_search_sort_ui_placeholder),
        onClear = { state.eventSink(SearchSortEvent.OnClearSearch) },
        // The search action runs the search and lets the keyboard go.
        onSearch = {
            state.eventSink(SearchSortEvent.OnSearch)
            focusController.clearFocus()
        },
        onValueChange = { state.eventSink(SearchSortEvent.OnQueryChanged(it)) },
    )
}

@Composable
fun sortFilterButtons(state: GiftTrackerScreen.SearchAndFiltersState) {
    // The label puts giverFilter.name into the filter_text format string.
    val filterText = stringResource(R.string.filter_text, state.giverFilter.name)
    // Highlighted when a non-default choice is active
    AppButton(
        filterText,
        { state.eventSink(SearchSortEvent.OnClickFilter) },
        modifier = Modifier.padding(top = 8.dp),
        style = if (state.giverFilter != GiftTrackerScreen.GiverFilter.All) ButtonStyle.Primary else ButtonStyle.Secondary,
        size = ButtonSize.Small,
    )
    // A null sortOrder counts as Newest for both label and style. So having no sort set and
    // choosing Newest look the same, both with the Secondary style.
    val currentSort = state.sortOrder ?: GiftTrackerScreen.SortOrder.Newest
    val sortText = stringResource(R.string.sort_text, currentSort.name)
    AppButton(
        sortText,
        { state.eventSink(SearchSortEvent.OnClickSort) },
        modifier = Modifier.padding(top = 8.dp),
        style = if (currentSort != GiftTrackerScreen.SortOrder.Newest) ButtonStyle.Primary else ButtonStyle.Secondary,
        size = ButtonSize.Small,
    )
}
