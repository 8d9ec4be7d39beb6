package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle

/** A shimmering placeholder as tall as one line of a title, where a title will load. */
@Composable
fun ShimmerTitleLine(modifier: Modifier = Modifier) = ShimmerLine(AppTypography.title, modifier)

/** A shimmering placeholder as tall as one line of body text, where text will load. */
@Composable
fun ShimmerTextLine(modifier: Modifier = Modifier) = ShimmerLine(AppTypography.body, modifier)

@Composable
private fun ShimmerLine(style: TextStyle, modifier: Modifier) {
    val height = with(LocalDensity.current) { style.lineHeight.toDp() }
    Box(
        modifier
            .fillMaxWidth()
            .height(height)
            .background(brush = ShimmerBrushes.shimmerBrush(), shape = AppShapes.small),
    )
}

/** A shimmering round placeholder, [size] across, where an avatar will load. */
@Composable
fun ShimmerCircle(modifier: Modifier = Modifier, size: androidx.compose.ui.unit.Dp = 40.dp) {
    Box(
        modifier
            .size(size)
            .background(brush = ShimmerBrushes.shimmerBrush(), shape = CircleShape),
    )
}
