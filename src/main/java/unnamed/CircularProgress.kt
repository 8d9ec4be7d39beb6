/*
 * Draws a progress ring of a fixed size with optional content centred inside it. The diameter and
 * stroke come from a CircularProgressSizes preset, the fill colour comes from a
 * CircularProgressColors preset, and the track always uses the subtle border colour.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Size and strokeWidth default to the sizes preset, but each can be overridden alone; for example,
 * Medium with size 48.dp keeps its 4.dp stroke.
 */
@Composable
public fun CircularProgress(
    progress: Float,
    modifier: Modifier = Modifier,
    sizes: CircularProgressSizes,
    colors: CircularProgressColors,
    size: Dp = sizes.size,
    strokeWidth: Dp = sizes.strokeWidth,
    child: @Composable () -> Unit = {},
) {
    // The Box fixes the outer size, and the indicator fills all of it.
    Box(
        modifier = modifier.size(size),
        contentAlignment = Alignment.Center
    ) {
        // With gapSize 0 the filled arc meets the track with no gap between them.
        CircularProgressIndicator(
            { progress },
            Modifier.fillMaxSize(1.0f),
            color = colors.color,
            strokeWidth = strokeWidth,
            trackColor = AppColors.border.subtle,
            gapSize = 0.dp,
        )

        // Because child is drawn after the indicator, it sits on top of the ring, centred.
        child()
    }
}

/** The ring's diameter and stroke. */
enum class CircularProgressSizes(val size: Dp, val strokeWidth: Dp) {
    Small(24.dp, 3.dp),
    Medium(40.dp, 4.dp),
}

/** The ring's colour. */
enum class CircularProgressColors(val color: Color) {
    Green(AppColors.success),
    Eggplant(AppColors.accent.main),
}
