/*
 * Draws an animated horizontal progress bar. The outer box is an 8 dp rounded track that fills the
 * available width. An inner box filled with a horizontal gradient of the given colors grows to a
 * fraction of that width. The fraction comes from an animated state whose target is the clamped
 * progress, so changes in progress reach the fill through that state.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun BLGradientLinearProgressIndicator(
    progress: Float,
    modifier: Modifier,
    colors: List<Color>,
    trackColor: Color = ColorTokens3.palette.progressTrack,
) {
    // The target is clamped to 0.01..1, so a sliver of fill always shows and it never overflows
    // the track: a progress of 0 becomes 0.01, 1.5 becomes 1, and 0.4 stays 0.4.
    val progressAnimation: State<Float> =
        animateFloatState(
            targetValue = progress.coerceIn(0.01f, 1f),
            label = "ProgressAnimation",
        )
    Box(
        modifier = modifier
            .background(
                color = trackColor,
                shape = RoundedCornerShapes.circular,
            )
            .height(8.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShapes.circular),
    ) {
        // The fill takes the full track height and the animated fraction of its width, read from
        // the state's value here. The outer clip keeps its gradient inside the rounded track.
        Box(
            modifier = Modifier
                .background(
                    brush = Brush.horizontalGradient(colors),
                    shape = RoundedCornerShapes.circular,
                )
                .fillMaxHeight()
                .fillMaxWidth(progressAnimation.value)
                .clip(RoundedCornerShapes.circular),
        )
    }
}
