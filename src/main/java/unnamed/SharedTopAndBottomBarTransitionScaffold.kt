package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The scaffold of a screen whose top and bottom bars stay in place while its content changes:
 * [topBar] and [bottomBar] around [content], which gets the room the bars leave, and the screen's
 * snackbars from [snackbarHostState].
 */
@Composable
fun SharedTopAndBottomBarTransitionScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHostState: SnackbarHostState,
    content: @Composable () -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = { BLSnackbarHost(snackbarHostState) },
        containerColor = AppColors.background.primary,
    ) { padding ->
        Box(Modifier.padding(padding)) { content() }
    }
}
