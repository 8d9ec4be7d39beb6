/*
 * Wraps a toolbar scaffold for screens with a save action, turning toolbar and system-back input
 * into events sent to the screen state's eventSink. The resource-based overload resolves its title
 * and delegates to the string-based one, which does all the wiring. Both the navigation icon and
 * system Back send OnBackPressed, and the optional check button sends SaveAndExit. A snackbar host
 * appears as a banner when a SimpleState is supplied, and a loading dialog is drawn while the
 * state reports loading.
 */
package st.babyli.babylist.feature.registry.compose

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import unnamed.BLSnackbarHost
import unnamed.SimpleState
import unnamed.ToolbarScaffold
import unnamed.LoadingDialog

/**
 * Resolves the string resource and delegates; barModifier, titleColor and iconColor keep their
 * defaults, so callers needing them must use the string overload.
 */
@Composable
fun SaveToolbarScaffold(
    @StringRes titleRes: Int?,
    modifier: Modifier = Modifier,
    state: SaveToolbarScreen.SaveToolbarState,
    simpleState: SimpleState? = null,
    content: @Composable () -> Unit,
) {
    // A null titleRes yields a null title, which the other overload turns into an empty string.
    val titleText = titleRes?.let { stringResource(it) }
    SaveToolbarScaffold(
        titleText = titleText,
        modifier = modifier,
        state = state,
        simpleState = simpleState,
        content = content,
    )
}

@Composable
fun SaveToolbarScaffold(
    titleText: String?,
    modifier: Modifier,
    state: SaveToolbarScreen.SaveToolbarState,
    simpleState: SimpleState? = null,
    barModifier: Modifier = Modifier,
    titleColor: Color = Color.Unspecified,
    iconColor: Color = titleColor,
    content: @Composable () -> Unit,
) {
    // Forward the Android system Back press to the screen.
    val backAction = remember(state) {
        { state.eventSink(SaveToolbarScreen.SaveToolbarEvent.OnBackPressed) }
    }
    // This handler is always enabled, so a system Back never reaches default handling and always
    // arrives as OnBackPressed.
    BackHandler(onBack = backAction)

    // The navigation lambda is remembered per state instance, so a new state object gets a lambda
    // that sends to its own eventSink.
    ToolbarScaffold(
        titleText = titleText.orEmpty(),
        modifier = modifier,
        barModifier = barModifier,
        titleColor = titleColor,
        iconColor = iconColor,
        topBarDividerColor = state.topBarDividerColor,
        navigationIcon = { state.backIcon.render() },
        onNavigationClick = remember(state) {
            { state.eventSink(SaveToolbarScreen.SaveToolbarEvent.OnBackPressed) }
        },
        banner = {
            simpleState?.let { s -> BLSnackbarHost(s.snackbarHostState) }
        },
        actions = {
            if (state.showSaveButton) {
                // Only shown when showSaveButton is true; saveEnabled greys it out without hiding
                // it.
                IconButton(
                    onClick = { state.eventSink(SaveToolbarScreen.SaveToolbarEvent.SaveAndExit) },
                    enabled = state.saveEnabled,
                ) {
                    Icon(Icons.Filled.Check, contentDescription = null)
                }
            }
        },
        content = { content() },
    )

    // Composed after the scaffold, so the dialog appears on top of the toolbar and content while
    // isLoading is true.
    if (state.isLoading) {
        LoadingDialog()
    }
}
