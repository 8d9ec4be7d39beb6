/*
 * Builds the app's screen scaffolds on Material 3 Scaffold and TopAppBar. baseScaffold is the
 * shared base, and scaffold and scaffoldWithInsets put a titleBar into its top slot. The String
 * titleBar turns its title into Text and hands off to the composable-title titleBar, which draws
 * the bar with a back button and places titleContent below it. BlScaffold builds its own TopAppBar
 * and does not use titleBar. Each screen body receives the Scaffold's inner padding as
 * PaddingValues and must apply it itself.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Default tint for titles and back icons in scaffold, BlScaffold and titleBar, taken from
 * AppColors.text.primary when this top-level value is initialized.
 */
val defaultContentColor = AppColors.text.primary

@Composable
fun baseScaffold(
    modifier: Modifier = Modifier,
    containerColor: Color = AppColors.background.primary,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    floatingAction: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // A thin pass-through to Material 3 Scaffold: floatingAction fills floatingActionButton, and
    // the lambda hands the Scaffold's inner padding to content unchanged.
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        floatingActionButton = floatingAction,
        containerColor = containerColor,
        content = { content(it) },
    )
}

/**
 * Puts a titleBar in the top slot of baseScaffold. contentColor is passed to titleBar's
 * containerColor and defaults to containerColor, so the bar matches the screen background unless
 * contentColor is set. tint colors both the title text and the back arrow, and contentModifier
 * reaches only the title Text.
 */
@Composable
fun scaffold(
    title: String,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    containerColor: Color = AppColors.background.primary,
    contentColor: Color = containerColor,
    tint: Color = defaultContentColor,
    topBar: @Composable RowScope.() -> Unit = {},
    onNavigate: () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    floatingAction: @Composable () -> Unit = {},
    titleContent: @Composable (PaddingValues) -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) = baseScaffold(modifier, containerColor, {
    titleBar(title, contentModifier, tint, contentColor, topBar, onNavigate, titleContent)
}, bottomBar, floatingAction, content)

/**
 * Like scaffold but with a composable title that the caller styles itself; the back arrow keeps
 * titleBar's default tint, and contentColor again becomes the bar's background.
 */
@Composable
fun scaffoldWithInsets(
    title: @Composable () -> Unit,
    modifier: Modifier,
    containerColor: Color = AppColors.background.primary,
    contentColor: Color = containerColor,
    topBar: @Composable RowScope.() -> Unit = {},
    onNavigate: () -> Unit,
    bottomBar: @Composable () -> Unit = {},
    floatingAction: @Composable () -> Unit = {},
    titleContent: @Composable (PaddingValues) -> Unit = {},
    bodyContent: @Composable (PaddingValues) -> Unit,
) = baseScaffold(modifier, containerColor, {
    titleBar(title, contentColor, topBar, onNavigate, titleContent)
}, bottomBar, floatingAction, bodyContent)

/**
 * The app's screen scaffold: a title bar with [navigationIcon] (calling [onNavigationClick]) and
 * [actions], over [content] on [backgroundColor].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BlScaffold(
    title: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppColors.background.primary,
    contentColor: Color = defaultContentColor,
    navigationIcon: @Composable () -> Unit = {
        CompositionLocalProvider(LocalContentColor provides contentColor) { BLIcons.Back() }
    },
    onNavigationClick: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // The default navigationIcon reads contentColor through LocalContentColor, and IconButton
    // wraps whatever icon is given, so a custom navigationIcon still triggers onNavigationClick;
    // bar and body share backgroundColor.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(title, color = contentColor) },
                navigationIcon = { IconButton(onClick = onNavigationClick) { navigationIcon() } },
                actions = actions,
                colors = TopAppBarDefaults.topAppBarColors(containerColor = backgroundColor),
            )
        },
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        containerColor = backgroundColor,
        content = content,
    )
}

/** The title bar of [scaffold]: the back arrow calls [onNavigate]; [actions] sit at its end. */
@Composable
fun titleBar(
    title: String,
    modifier: Modifier,
    tint: Color,
    containerColor: Color,
    actions: @Composable RowScope.() -> Unit,
    onNavigate: () -> Unit,
    titleContent: @Composable (PaddingValues) -> Unit,
) = titleBar(
    title = { Text(title, modifier = modifier, color = tint) },
    containerColor = containerColor,
    actions = actions,
    onNavigate = onNavigate,
    titleContent = titleContent,
    tint = tint,
)

/**
 * The Column puts titleContent inside the Scaffold's top slot, so its height counts toward the top
 * padding the body receives.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun titleBar(
    title: @Composable () -> Unit,
    containerColor: Color,
    actions: @Composable RowScope.() -> Unit,
    onNavigate: () -> Unit,
    titleContent: @Composable (PaddingValues) -> Unit,
    tint: Color = defaultContentColor,
) {
    Column {
        TopAppBar(
            title = title,
            navigationIcon = {
                IconButton(onClick = onNavigate) {
                    // Provides tint as LocalContentColor around the back icon, in place of the
                    // color IconButton would otherwise supply.
                    CompositionLocalProvider(LocalContentColor provides tint) { BLIcons.Back() }
                }
            },
            actions = actions,
            colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor),
        )
        // Content shown under the bar, such as tabs, gets no padding of its own.
        titleContent(PaddingValues(0.dp))
    }
}

/**
 * Its height equals the bottom navigation bar inset and is zero where the window reports none;
 * place it last in a Column to keep content clear of that bar.
 */
@Composable
fun navigationBarsSpacer() {
    // Spacer for the navigation bar insets
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
}
