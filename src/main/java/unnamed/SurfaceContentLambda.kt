/*
 * Draws a surface: it adjusts the color by alpha and converts elevation from dp to pixels with the
 * current density. It then builds the surface modifier from shape, color, border and elevation and
 * lays the content out inside a Box.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

@Composable
internal fun SurfaceContent(
    modifier: Modifier,
    shape: Factory,
    color: Long,
    alpha: Float,
    border: BorderStroke?,
    elevation: Dp,
    content: @Composable () -> Unit
) {
    val adjustedColor = surfaceColor(color, alpha)
    // Uses the density from composition, e.g. 4.dp at density 2 gives 8f pixels.
    val absoluteElevation = with(LocalDensity.current) { elevation.toPx() }
    val containerModifier = surfaceModifier(
        modifier = modifier,
        shape = shape,
        color = adjustedColor,
        border = border,
        elevation = absoluteElevation
    )
        .semantics(mergeDescendants = false) { isTraversalGroup = true }
        .pointerInput(Unit) {}
    // The chain also marks the surface as a traversal group without merging descendants and adds
    // an empty pointerInput block; propagateMinConstraints passes the Box's minimum size on to the
    // content.
    Box(
        modifier = containerModifier,
        propagateMinConstraints = true
    ) { content() }
}
