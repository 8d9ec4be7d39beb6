package st.babyli.babylist.feature.browser.standard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.activity.compose.BackHandler
import unnamed.BlTopBar
import unnamed.ContextMenuHelpers
import unnamed.DropdownMenu
import unnamed.DropdownMenuState
import androidx.compose.material3.IconButton
import unnamed.scaffold

/**
 * Renders the top bar and web content. User actions reach the presenter only through
 * state.eventSink.
 */
@Composable
fun StandardBrowserUi(
    state: StandardBrowserScreen.State,
    modifier: Modifier,
) {
    // System back sends the same Close action as the navigation icon, so both ways out go through
    // the presenter's event sink.
    BackHandler { state.eventSink(StandardBrowserScreen.ToolbarAction.Close) }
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
        content = { ContextMenuHelpers.BackHandlerContent(state) }
    )
}

@Composable
private fun ToolbarActions(
    dropdownMenuState: DropdownMenuState,
    onShareClick: () -> Unit,
    onOpenInBrowserClick: () -> Unit,
) {
    IconButton(onClick = onShareClick){}
    DropdownMenu(
        null,
        state = dropdownMenuState,
        onDismissRequest = onOpenInBrowserClick,
    ) {}
}

@Composable
private fun TopBar(
    title: String,
    showToolbarActions: Boolean,
    dropdownMenuState: DropdownMenuState,
    onOpenInBrowserClick: () -> Unit,
    onShareClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    BlTopBar(
        title = title,
        navigationIcon = {},
        onNavigationClick = onCloseClick,
        actions = {
            if (showToolbarActions) ToolbarActions (
                dropdownMenuState = dropdownMenuState,
                onShareClick = onShareClick,
                onOpenInBrowserClick = onOpenInBrowserClick,
            )
        },
    )
}
