/*
 * Builds a screen frame on a Material 3 Scaffold. The top bar slot holds a column with the app bar
 * and a divider, and the body stacks the banner above the content inside the Scaffold's padding.
 * iconColor defaults to titleColor, and either one left unspecified falls back to
 * defaultContentColor. Passing only titleColor therefore recolours the title, navigation icon and
 * actions together. The Scaffold and the bar share the primary background colour.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

/**
 * A screen with a title bar: the navigation icon (clicking it calls [onNavigationClick]), the
 * title and the [actions], a divider of [topBarDividerColor] under the bar, then [banner] and the
 * [content] below it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToolbarScaffold(
    titleText: String,
    modifier: Modifier = Modifier,
    barModifier: Modifier = Modifier,
    titleColor: Color = Color.Unspecified,
    iconColor: Color = titleColor,
    topBarDividerColor: Color = AppColors.border.divider,
    navigationIcon: @Composable () -> Unit,
    onNavigationClick: () -> Unit,
    banner: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable () -> Unit,
) {
    // An unspecified colour falls back to the app's default content colour.
    val tint = iconColor.takeOrElse { defaultContentColor }
    Scaffold(
        modifier = modifier,
        containerColor = AppColors.background.primary,
        topBar = {
            Column {
                // barModifier reaches only the app bar, while modifier goes to the whole Scaffold.
                TopAppBar(
                    modifier = barModifier,
                    title = { Text(titleText, color = titleColor.takeOrElse { defaultContentColor }) },
                    navigationIcon = {
                        IconButton(onClick = onNavigationClick) {
                            // The icon is drawn with LocalContentColor set to the tint, so icons
                            // that read the local content colour take it, and the button sends
                            // clicks to onNavigationClick.
                            CompositionLocalProvider(LocalContentColor provides tint) { navigationIcon() }
                        }
                    },
                    actions = { CompositionLocalProvider(LocalContentColor provides tint) { actions() } },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.background.primary),
                )
                // The divider sits inside the topBar slot, so the Scaffold's padding already
                // counts its height.
                HorizontalDivider(color = topBarDividerColor)
            }
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // The banner comes before content in the same column, so it pushes the content down
            // instead of overlaying it.
            banner()
            content()
        }
    }
}
