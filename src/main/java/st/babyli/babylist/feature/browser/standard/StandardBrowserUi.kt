/*
 * Draws the standard browser as a scaffold: a top bar with the title, a close icon and optional
 * actions, and the web view as the content. Every user action becomes an event on the State's
 * sinks, and any change comes back as a new State from the presenter.
 */
package st.babyli.babylist.feature.browser.standard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R
import st.babyli.babylist.feature.browser.webview.WebViewUi
import unnamed.BLIcons
import unnamed.CloseNavigationIcon
import unnamed.DropdownMenuState
import unnamed.baseScaffold as scaffold

@Composable
fun StandardBrowserUi(
    state: StandardBrowserScreen.State,
    modifier: Modifier,
) {
    // System back sends Close, the same as the close icon, so the presenter pops the screen.
    BackHandler { state.eventSink(StandardBrowserScreen.ToolbarAction.Close) }
    // The bottom bar is left empty. The scaffold's inner padding is applied to the web view so it
    // is not hidden under the top bar.
    scaffold(
        modifier = modifier,
        topBar = { TopBar(
            title = state.title,
            showToolbarActions = state.showToolbarActions,
            dropdownMenuState = state.dropdownMenuState,
            onCloseClick = { state.eventSink(StandardBrowserScreen.ToolbarAction.Close)},
            onShareClick = { state.eventSink(StandardBrowserScreen.ToolbarAction.Share) },
            onOpenInBrowserClick = {
                state.eventSink(
                    StandardBrowserScreen.ToolbarAction.OpenInExternalBrowser
                )
            },
        ) },
        bottomBar = {},
        content = { padding ->
            WebViewUi(
                eventSink = state.webViewEventSink,
                effects = state.webViewEffects,
                modifier = Modifier.padding(padding),
            )
        }
    )
}

/**
 * Draws a share button next to a dropdown. Whether the dropdown is expanded comes only from
 * dropdownMenuState, which the presenter changes in response to CloseMenu and OnClickItem events.
 */
@Composable
private fun ToolbarActions(
    dropdownMenuState: DropdownMenuState,
    onShareClick: () -> Unit,
    onOpenInBrowserClick: () -> Unit,
) {
    IconButton(onClick = onShareClick){ BLIcons.Share(contentDescription = stringResource(R.string.menu_share)) }
    DropdownMenu(
        expanded = dropdownMenuState.expanded,
        onDismissRequest = { dropdownMenuState.eventSink(DropdownMenuState.DropdownMenuEvent.CloseMenu) },
    ) {
        // One menu entry is drawn for each item. The label is a string resource looked up from the
        // item's titleRes, and clicking the entry sends the item back in OnClickItem.
        dropdownMenuState.items.forEach { item ->
            DropdownMenuItem(
                text = { Text(stringResource(item.titleRes)) },
                onClick = { dropdownMenuState.eventSink(DropdownMenuState.DropdownMenuEvent.OnClickItem(item)) },
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopBar(
    title: String,
    showToolbarActions: Boolean,
    dropdownMenuState: DropdownMenuState,
    onOpenInBrowserClick: () -> Unit,
    onShareClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // Share and the dropdown appear only when showToolbarActions is true. The title and the close
    // icon are always shown.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = { IconButton(onClick = onCloseClick) { CloseNavigationIcon() } },
        actions = {
            if (showToolbarActions) ToolbarActions (
                dropdownMenuState = dropdownMenuState,
                onShareClick = onShareClick,
                onOpenInBrowserClick = onOpenInBrowserClick,
            )
        },
    )
}
