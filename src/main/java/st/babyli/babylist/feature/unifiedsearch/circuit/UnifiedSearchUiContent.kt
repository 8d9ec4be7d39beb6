/*
 * Draws the unified search from its state. The query field sends QueryChanged on each edit,
 * ClearSearch from its close icon, and Submit when the keyboard's search key is pressed. Below the
 * field the list shows either the suggestion rows or one row per search item, depending on the
 * state variant. SearchItemRow maps each item type to its row and sends Click or Impression
 * events.
 */
package st.babyli.babylist.feature.unifiedsearch.circuit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import st.babyli.babylist.feature.unifiedsearch.UnifiedSearchStoresScreen
import st.babyli.babylist.feature.unifiedsearch.UnifiedSearchStoresUi
import unnamed.LoadingDialog

/**
 * The unified search: the query field over the suggestions (recent or popular searches) or, once
 * there are results, the result rows with the stores section.
 */
@Composable
fun UnifiedSearchUi(modifier: Modifier, state: UnifiedSearchScreen.State) {
    Column(modifier = modifier.fillMaxSize()) {
        // The field is controlled: its text is state.query, so a keystroke only appears once a new
        // state with the changed query arrives.
        TextField(
            value = state.query,
            onValueChange = { state.eventSink(UnifiedSearchScreen.Event.QueryChanged(it)) },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            trailingIcon = {
                IconButton(onClick = { state.eventSink(UnifiedSearchScreen.Event.ClearSearch) }) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { state.eventSink(UnifiedSearchScreen.Event.Submit(state.query)) }),
        )
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The when covers both state variants. Initial shows plain suggestion rows that send
            // Suggestion events, and Success hands each item to SearchItemRow.
            when (state) {
                is UnifiedSearchScreen.State.Initial ->
                    items(state.suggestions) { suggestion ->
                        Text(
                            text = suggestion,
                            modifier = Modifier.fillMaxWidth()
                                .clickable { state.eventSink(UnifiedSearchScreen.Event.Suggestion(suggestion)) }
                                .padding(16.dp),
                        )
                    }
                is UnifiedSearchScreen.State.Success ->
                    items(state.items) { item -> SearchItemRow(state, item) }
            }
        }
    }
    // Placed after the Column so the dialog sits over the whole screen. It appears only while a
    // Success state is loading, never in the Initial state.
    if (state is UnifiedSearchScreen.State.Success && state.isLoading) LoadingDialog()
}

@Composable
private fun SearchItemRow(state: UnifiedSearchScreen.State.Success, item: SearchItem) {
    // Built once per row, but only the search result and promo banner rows attach it.
    val onClick = { state.eventSink(UnifiedSearchScreen.Event.Click(item)) }
    // LaunchedEffect is keyed on item.id, so the impression is sent each time the row enters
    // composition, and again if the id changes. A health banner item draws nothing here. A stores
    // item draws nothing while storesContent is null.
    when (item) {
        is SearchItem.SearchResult -> {
            // A sponsored product's impression is reported when its row is shown.
            LaunchedEffect(item.id) { state.eventSink(UnifiedSearchScreen.Event.Impression(item)) }
            Text(text = item.title, modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp))
        }
        is SearchItem.SectionHeading ->
            Text(text = item.title, fontWeight = FontWeight.Bold, modifier = Modifier.fillMaxWidth().padding(16.dp))
        is SearchItem.InlineText -> Text(text = item.text, modifier = Modifier.padding(16.dp))
        is SearchItem.Stores -> state.storesContent?.let { stores -> UnifiedSearchStoresUi(stores) }
        is PromoBannerItem ->
            Text(text = item.text + " " + item.cta, modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp))
        is HealthBannerItem -> Unit
    }
}
