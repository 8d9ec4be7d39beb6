/*
 * Bundles the settings of a selectable surface and draws it when invoked. The box gets a minimum
 * touch size, then the shape, color and border, then selection handling with a ripple driven by
 * the given interaction source.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class SurfaceContent(
    val modifier: Modifier,
    val shape: Shape,
    val color: Color,
    val tonalElevation: Dp,
    val border: BorderStroke?,
    val selected: Boolean,
    val interactionSource: MutableInteractionSource,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The fill color is derived from the base color and the tonal elevation.
        val surfaceColor = surfaceColorAtElevation(color, tonalElevation)
        // Shadow elevation is always zero; 0.dp converts to 0 pixels at any density.
        val shadowElevation = with(LocalDensity.current) { 0.dp.toPx() }
        // propagateMinConstraints passes the box's minimum size, including the enlarged touch
        // size, down to the content.
        Box(
            modifier = modifier
                .minimumInteractiveComponentSize()
                .surface(shape, surfaceColor, border, shadowElevation)
                .selectable(
                    selected = selected,
                    interactionSource = interactionSource,
                    indication = ripple(),
                    enabled = enabled,
                    onClick = onClick
                )
                .childSemantics(),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = true
        ) {
            content()
        }
    }
}
