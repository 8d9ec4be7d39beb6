/*
 * Builds an animated horizontal gradient brush for shimmer placeholders. Two infinite transitions
 * move the gradient's start and end points across the screen width in step, keeping a fixed gap
 * between them. The band runs highlight, base, highlight.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.slack.circuit.runtime.screen.Screen

object ShimmerBrushes {
    val highlightColor = AppColors.shimmer.copy(alpha = 0.8f)
    val baseColor = AppColors.shimmer.copy(alpha = 0.3f)

    @Composable
    fun shimmerBrush(): Brush {
        // Screen width converted from dp to pixels, so every offset below is in pixels.
        val ld = with(LocalDensity.current) { LocalConfiguration.current.screenWidthDp.dp.toPx() }
        // The highlight band starts left of the screen and its width is 30% of the screen.
        val endLength = ld * 0.3f * -1.2f
        val shimmerColors = listOf(
            highlightColor,
            baseColor,
            highlightColor,
        )

        val animationSpecStart = infiniteRepeatable<Float>(
            animation = tween(durationMillis = 800 * 2, easing = LinearEasing),
        )

        val transition = rememberInfiniteTransition(label = "shimmerTransitionStart")
        // With ld = 1000, the start point animates from -360 to 1000 every 1600 ms.
        val startOffset by transition.animateFloat(
            initialValue = endLength,
            targetValue =  ld,
            animationSpec = animationSpecStart,
            label = "shimmerAnimationStart"
        )

        val endTransition = rememberInfiniteTransition(label = "shimmerTransitionEnd")
        // The end point stays 0.3 * ld ahead of the start, so with ld = 1000 it moves from -60 to
        // 1300 and the band is always 300 px wide.
        val endOffset by endTransition.animateFloat(
            initialValue = endLength + ld * 0.3F,
            targetValue =  ld + ld * 0.3F,
            animationSpec = animationSpecStart,
            label = "shimmerAnimationEnd"
        )

        // Both points use y = 0, so the gradient is horizontal. Outside the band the default clamp
        // tile mode fills with the edge color, highlightColor.
        return Brush.linearGradient(
            colors = shimmerColors,
            start = Offset(x = startOffset, y = 0.0f),
            end = Offset(x = endOffset, y = 0.0f)
        )
    }
}
