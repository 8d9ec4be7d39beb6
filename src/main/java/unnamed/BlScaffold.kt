package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable

/**
 * Used as the default tint of scaffold's title bar.
 */
val defaultContentColor = f48.d.a

@Composable
fun baseScaffold(
    modifier: b9b = b9b.a.a,
    containerColor: Long = f48.a.b,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    floatingAction: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // The padding passed to content is forwarded unchanged.
    hpe.a(modifier,
            topBar,
            bottomBar,
            floatingAction,
            containerColor = containerColor,
            content = { content(it) })
}

/**
 * contentColor defaults to containerColor. The title bar always fills the top bar slot.
 */
@Composable
fun scaffold(
    title: String,
    modifier: b9b = b9b.a.a,
    contentModifier: b9b = b9b.a.a,
    containerColor: Long = f48.a.b,
    contentColor: Long = containerColor,
    tint: Long = defaultContentColor,
    topBar: @Composable () -> Unit = {},
    onNavigate: () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    floatingAction: @Composable () -> Unit = {},
    titleContent: @Composable (PaddingValues) -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) = baseScaffold(modifier, containerColor, {
    // The caller's topBar is handed to titleBar rather than used as the scaffold's top bar.
    titleBar(title, contentModifier, tint, contentColor, topBar, onNavigate, titleContent)
}, bottomBar, floatingAction, content)

/**
 * Unlike scaffold, modifier and onNavigate have no defaults and the title is composable.
 */
@Composable
fun scaffoldWithInsets(
    title: @Composable () -> Unit,
    modifier: b9b,
    containerColor: Long = f48.a.b,
    contentColor: Long = containerColor,
    topBar: @Composable () -> Unit = {},
    onNavigate: () -> Unit,
    bottomBar: @Composable () -> Unit = {},
    floatingAction: @Composable () -> Unit = {},
    titleContent: @Composable (PaddingValues) -> Unit = {},
    bodyContent: @Composable (PaddingValues) -> Unit,
) = baseScaffold(modifier, containerColor, {
    titleBar(title, contentColor, topBar, onNavigate, titleContent)
}, bottomBar, floatingAction, bodyContent)

@Composable
fun navigationBarsSpacer() {
    // Spacer for the navigation bar insets
    mqc.a(zuh.b(WindowInsets.navigationBars))
}
