package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The frame of the personalise step for wishlists (birthday, holiday): a title bar whose back
 * button calls [onHomeClicked], over [content].
 */
@Composable
fun PersonalizeRegistryBox(
    modifier: Modifier = Modifier,
    onHomeClicked: () -> Unit,
    content: @Composable () -> Unit,
) {
    BlScaffold(title = "", modifier = modifier, onNavigationClick = onHomeClicked) { content() }
}
