package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The scaffold of a screen of settings rows: a bar with [header] and [navigationIcon] (answering
 * [onNavigationClick]), the rows of [screenContent] scrolling under it, and [footer] at the bottom.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun scaffold(
    header: String,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit,
    onNavigationClick: () -> Unit,
    footer: @Composable () -> Unit = {},
    screenContent: @Composable () -> Unit,
) = baseScaffold(
    modifier = modifier,
    topBar = {
        TopAppBar(
            title = { Text(header, color = defaultContentColor) },
            navigationIcon = { IconButton(onClick = onNavigationClick) { navigationIcon() } },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.background.primary),
        )
    },
    bottomBar = footer,
) { padding ->
    Column(modifier = Modifier.padding(padding).verticalScroll(rememberScrollState())) { screenContent() }
}
