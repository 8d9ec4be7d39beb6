package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp

/**
 * A round avatar [size] across, holding [content] (a person's initial) in its centre, on the accent
 * colour at [backgroundAlpha]. Written from its caller, the collaborator tile.
 */
@Composable
fun Avatar(
    size: Dp,
    modifier: Modifier = Modifier,
    backgroundAlpha: Float,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier
            .size(size)
            .clip(AppShapes.circle)
            .background(AppColors.accent.main.copy(alpha = backgroundAlpha)),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}
