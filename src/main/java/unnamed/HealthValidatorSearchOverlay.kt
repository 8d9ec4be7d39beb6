/*
 * Provides bottom-sheet pickers for choosing a state or an insurance company from a searchable
 * list. Each picker keeps its own query text, filters its list case-insensitively by that text,
 * and passes the rows to SearchContentLayout. SearchContentLayout shows a modal sheet with a
 * close-and-search top row above a lazy list built from the caller's item lambda. Typing,
 * submitting or clearing in the search field all go through the same query setter, so the list
 * recomputes on each change. Tapping a row calls the caller's selection callback, and closing or
 * dismissing the sheet calls onBack.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.model.health.HealthInsuranceVerifierInsurance
import st.babyli.babylist.model.health.HealthInsuranceVerifierState

/**
 * Icon button that calls onClose when tapped; TopBarRow uses it to leave the sheet.
 */
@Composable
fun CloseButton(onClose: () -> Unit) {
    IconButton(onClick = onClose) {
        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatesSearchContent(
    states: List<HealthInsuranceVerifierState>,
    searchHintText: String,
    onBack: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    onStateSelected: (HealthInsuranceVerifierState) -> Unit
) {
    // The query starts empty, so the full list shows when the sheet opens; plain remember keeps it
    // only while this composable stays in composition.
    var searchQuery by remember { mutableStateOf("") }
    // A blank query shows every state.
    val filteredStates = remember(states, searchQuery) {
        if (searchQuery.isBlank()) {
            states
        } else {
            // Substring match, not prefix, and the query is not trimmed: "york" matches "New
            // York", but " york" only matches names with a space before york.
            states.filter { it.stateName.contains(searchQuery, ignoreCase = true) }
        }
    }
    // The default sheetState skips the partially expanded stop, so the sheet opens fully.
    SearchContentLayout(
        searchQuery = searchQuery,
        onQueryChange = { searchQuery = it },
        searchHintText = searchHintText,
        onBack = onBack,
        sheetState = sheetState,
    ) {
        items(filteredStates) { state ->
            SimpleListItem(text = state.stateName) { onStateSelected(state) }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InsurancesSearchContent(
    insurances: List<HealthInsuranceVerifierInsurance>,
    searchHintText: String,
    onBack: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    onInsuranceSelected: (HealthInsuranceVerifierInsurance) -> Unit,
    onAddInsuranceClicked: () -> Unit
) {
    var searchQuery by remember { mutableStateOf("") }
    // A blank query shows every insurance.
    val filteredInsurances = remember(insurances, searchQuery) {
        if (searchQuery.isBlank()) {
            insurances
        } else {
            insurances.filter { it.company.contains(searchQuery, ignoreCase = true) }
        }
    }
    // The two filter passes keep the filtered order and place each insurance in exactly one
    // section, by its promoted flag.
    val promotedInsurances = remember(filteredInsurances) { filteredInsurances.filter { it.promoted } }
    val otherInsurances = remember(filteredInsurances) { filteredInsurances.filter { !it.promoted } }
    SearchContentLayout(
        searchQuery = searchQuery,
        onQueryChange = { searchQuery = it },
        searchHintText = searchHintText,
        onBack = onBack,
        sheetState = sheetState,
    ) {
        // Both headers are emitted even when their section has no matches.
        item { SectionHeader(stringResource(R.string.overlay_composable_lambda)) }
        items(promotedInsurances) { insurance ->
            SimpleListItem(text = insurance.company) { onInsuranceSelected(insurance) }
        }
        item { SectionHeader(stringResource(R.string.search_overlay_preview_content)) }
        items(otherInsurances) { insurance ->
            SimpleListItem(text = insurance.company) { onInsuranceSelected(insurance) }
        }
        // This row comes after both sections for any query, including one that matches nothing.
        item {
            SimpleListItem(text = "Add insurance", onClick = onAddInsuranceClicked)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchContentLayout(
    searchQuery: String,
    onQueryChange: (String) -> Unit,
    searchHintText: String,
    onBack: () -> Unit,
    sheetState: SheetState,
    itemProvider: LazyListScope.() -> Unit
) {
    // Passing onBack as onDismissRequest makes a swipe-down or an outside tap act like the close
    // button; the empty dragHandle shows no handle.
    ModalBottomSheet(
        onDismissRequest = onBack,
        sheetState = sheetState,
        containerColor = SheetContainerColor,
        dragHandle = {},
    ) {
        TopBarRow(
            searchQuery = searchQuery,
            onQueryChange = onQueryChange,
            searchHintText = searchHintText,
            onBack = onBack,
        )
        // The caller's itemProvider builds every row, so this layout stays unaware of what it
        // lists.
        LazyColumn(content = itemProvider)
    }
}

@Composable
fun TopBarRow(
    searchQuery: String,
    onQueryChange: (String) -> Unit,
    searchHintText: String,
    onBack: () -> Unit
) {
    Row {
        CloseButton(onClose = onBack)
        // Clearing sends an empty string, which is blank and restores the unfiltered list;
        // submitting only re-sends the current text.
        SearchField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 2.dp, end = 16.dp),
            size = SearchFieldSize.Medium,
            style = SearchFieldStyle.Inverted,
            value = searchQuery,
            placeholder = searchHintText,
            onClear = { onQueryChange("") },
            onSearch = onQueryChange,
            onValueChange = onQueryChange,
        )
    }
}

/**
 * Puts 16dp of space above the bold title, which has 8dp of padding above and below it.
 */
@Composable
fun SectionHeader(title: String) {
    Column {
        VerticalSpacer(16.dp)
        Text(
            text = title,
            modifier = Modifier.padding(vertical = 8.dp),
            style = AppTextStyle.L.withWeight(TextEmphasis.Strong),
        )
    }
}

@Composable
fun SimpleListItem(text: String, onClick: () -> Unit) {
    // clickable comes before padding, so the tap area includes the 12dp top padding as well as the
    // text, spacer and divider.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(role = Role.Button) { onClick() }
            .padding(top = 12.dp)
    ) {
        Text(
            text = text,
            style = AppTextStyle.L,
        )
        VerticalSpacer(12.dp)
        // Each row ends with its own 1dp divider, so the last row also has a line under it.
        HorizontalDivider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth(),
            thickness = 1.dp,
            color = DividerDefaults.color,
        )
    }
}
