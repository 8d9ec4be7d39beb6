/*
 * Draws the store search browser from a single SearchBrowserScreen.State and sends each user
 * action back as an event. Page actions (back, forward, reload and system back) go to
 * webViewEventSink. Screen actions (close, query edits, search, clear, add and tooltip dismissal)
 * go to eventSink. These composables keep no state of their own: the query, menu expansion,
 * navigation flags, tooltip and loading flag all come from the state. A change therefore appears
 * only after the presenter emits a new state.
 */
package st.babyli.babylist.feature.browser.search

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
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
import st.babyli.babylist.feature.browser.webview.BLWebView
import st.babyli.babylist.feature.browser.webview.WebViewScreen
import unnamed.CloseNavigationIcon
import unnamed.DropdownMenuState
import unnamed.LoadingDialog
import unnamed.SearchField
import unnamed.SearchFieldSize
import unnamed.SearchFieldStyle
import unnamed.baseScaffold

/**
 * The store search browser: the search bar over the page, the bar of page buttons and the add
 * button under it, the add tooltip over the page and, while an item loads, the loading dialog.
 */
@Composable
fun SearchBrowserUi(state: SearchBrowserScreen.State, modifier: Modifier) {
    // System back goes to the page first; the presenter closes the browser once the page can't.
    BackHandler { state.webViewEventSink(WebViewScreen.Events.BackPressed) }
    // The page area takes the scaffold's padding so the top bar does not cover it.
    baseScaffold(
        modifier = modifier,
        topBar = {
            searchTopBar(
                query = state.searchQuery.orEmpty(),
                menuState = state.dropdownMenuState,
                onClose = { state.eventSink(SearchBrowserScreen.Event.Close) },
                onQueryChange = { state.eventSink(SearchBrowserScreen.Event.OnSearchChanged(it)) },
                onSearch = { state.eventSink(SearchBrowserScreen.Event.DoSearch) },
                onClear = { state.eventSink(SearchBrowserScreen.Event.ClearSearch) },
            )
        },
    ) { padding ->
        Box(Modifier.padding(padding)) {
            Column {
                // weight(1f) gives the web view all the height the bottom bar leaves, so the bar
                // keeps its natural height at the foot of the column.
                BLWebView(Modifier.weight(1f), state.webViewEventSink, state.webViewEventSink, state.webViewEffects)
                addItemBottomBar(
                    canGoBack = state.canGoBack,
                    canGoForward = state.canGoForward,
                    onBack = { state.webViewEventSink(WebViewScreen.Events.Back) },
                    onForward = { state.webViewEventSink(WebViewScreen.Events.Forward) },
                    onReload = { state.webViewEventSink(WebViewScreen.Events.Reload) },
                    onAdd = { state.eventSink(SearchBrowserScreen.Event.AddToBabylist) },
                )
            }
            // Placed in the Box after the Column, so it draws over the page; its BoxScope receiver
            // lets it align itself to the Box's bottom.
            tooltip(state.showTooltip) { state.eventSink(SearchBrowserScreen.Event.OnDismissTooltip) }
        }
        // Outside the padded Box, drawn over the whole content for as long as the flag is true.
        if (state.fullscreenLoading) {
            LoadingDialog()
        }
    }
}

@Composable
fun searchTopBar(
    query: String,
    menuState: DropdownMenuState,
    onClose: () -> Unit,
    onQueryChange: (String) -> Unit,
    onSearch: () -> Unit,
    onClear: () -> Unit,
) {
    // Close button, search field and overflow menu share one row; the field's weight(1f) takes the
    // width the two icon buttons leave.
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onClose) { CloseNavigationIcon() }
        SearchField(
            modifier = Modifier.weight(1f),
            size = SearchFieldSize.Medium,
            style = SearchFieldStyle.Inverted,
            value = query,
            placeholder = stringResource(R.string.search_browser_hint),
            onClear = onClear,
            onSearch = { onSearch() },
            onValueChange = onQueryChange,
        )
        // Wrapping the button and the menu in one Box anchors the menu's popup to the button.
        Box {
            // The tap only sends OpenMenu; the menu appears when the state's expanded flag turns
            // true.
            IconButton(onClick = { menuState.eventSink(DropdownMenuState.DropdownMenuEvent.OpenMenu(Unit)) }) {
                Icon(Icons.Default.MoreVert, contentDescription = null)
            }
            DropdownMenu(
                expanded = menuState.expanded,
                onDismissRequest = { menuState.eventSink(DropdownMenuState.DropdownMenuEvent.CloseMenu) },
            ) {
                // Each item's title comes from its string resource. A tap sends the item back, and
                // nothing here closes the menu itself.
                menuState.items.forEach { item ->
                    DropdownMenuItem(
                        text = { Text(stringResource(item.titleRes)) },
                        onClick = { menuState.eventSink(DropdownMenuState.DropdownMenuEvent.OnClickItem(item)) },
                    )
                }
            }
        }
    }
}

/** The page's back, forward and reload buttons, and the add button. */
@Composable
fun addItemBottomBar(
    canGoBack: Boolean,
    canGoForward: Boolean,
    onBack: () -> Unit,
    onForward: () -> Unit,
    onReload: () -> Unit,
    onAdd: () -> Unit,
) {
    // The add button's weight(1f) stretches it over the width the three icon buttons leave.
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Back and forward are disabled when the page has no history in that direction, so a tap
        // on them does nothing; reload is always enabled.
        IconButton(onClick = onBack, enabled = canGoBack) {
            Icon(Icons.Default.ArrowBack, contentDescription = stringResource(R.string.back))
        }
        IconButton(onClick = onForward, enabled = canGoForward) {
            Icon(Icons.Default.ArrowForward, contentDescription = stringResource(R.string.forward))
        }
        IconButton(onClick = onReload) { Icon(Icons.Default.Refresh, contentDescription = null) }
        Button(onClick = onAdd, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.search_browser_add)) }
    }
}

/** The add button's tooltip, over the bottom of the page until dismissed. */
@Composable
fun androidx.compose.foundation.layout.BoxScope.tooltip(show: Boolean, onDismiss: () -> Unit) {
    // Renders nothing when show is false; otherwise the row sits 64dp above the Box's bottom edge,
    // centered horizontally.
    if (show) {
        Row(Modifier.align(Alignment.BottomCenter).padding(bottom = 64.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.search_browser_tooltip))
            TextButton(onClick = onDismiss) { CloseNavigationIcon() }
        }
    }
}
