package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The frame of a wishlist set-up step: a bar with a back button over [content]. The back button
 * and the system back both call [onBack].
 */
@Composable
fun ContentScaffold(
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
) {
    BackHandler(onBack = onBack)
    BlScaffold(title = "", modifier = modifier, onNavigationClick = onBack) { padding ->
        Box(Modifier.padding(padding)) { content() }
    }
}
