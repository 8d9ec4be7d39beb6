/*
 * Wraps content in a frosted-glass panel. The box is clipped to a rounded shape of cornerSize dp
 * and hazed through the given state holder. It is then filled with a white gradient from 75% to
 * 98% opacity and edged with a 2 dp white gradient border.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun GlassmorphicBox(
    state: AdStateHolder,
    modifier: Modifier,
    cornerSize: Float,
    content: @Composable () -> Unit,
) {
    val softSquareShape = RoundedCornerShapes.allCorners(size = cornerSize.dp)
    // Remembered so the same configuration block reaches hazeEffect on every recomposition.
    val hazeBlock = remember { GlassHazeBlock() }

    // Clip comes first so the haze and background are confined to the rounded shape. The border
    // reuses that shape to trace the same edge.
    Box(
        modifier = modifier
            .clip(softSquareShape)
            .hazeEffect(state = state, style = HazeStyle.DEFAULT, block = hazeBlock)
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color.White.copy(alpha = 0.75f),
                        Color.White.copy(alpha = 0.98f),
                    )
                )
            )
            .border(
                width = 2.dp,
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color.White.copy(alpha = 0.9f),
                        Color.White.copy(alpha = 0.6f),
                    ),
                    start = Offset(0.2f, 1.0f),
                ),
                shape = softSquareShape
            ),
    ) {
        content()
    }
}
