package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * Draws a node with [modifier] whose content is clipped out of [shape] and shadowed at 6dp, so
 * only the shadow around the shape shows. Both shadow colours default to the platform's shadow
 * colour.
 */
@Composable
fun ClippedShadow(
    modifier: Modifier,
    shape: Shape,
    ambientColor: Color = DefaultShadowColor,
    spotColor: Color = DefaultShadowColor,
) {
    val clipped = modifier.drawWithContent {
        val outline = shape.createOutline(size, layoutDirection, this)
        val path = Path().apply {
            when (outline) {
                is Outline.Rectangle -> addRect(outline.rect)
                is Outline.Rounded -> addRoundRect(outline.roundRect)
                is Outline.Generic -> addPath(outline.path)
            }
        }
        clipPath(path, ClipOp.Difference) { this@drawWithContent.drawContent() }
    }
    Box(clipped.shadow(6.dp, shape, false, ambientColor, spotColor))
}

/**
 * Lays [content] over a [ClippedShadow] drawn for [modifier] and [shape]: the content is measured
 * first and the shadow node takes its size, so a translucent content shows no shadow through it.
 */
@Composable
fun TransparentShadowLayout(
    modifier: Modifier,
    shape: Shape,
    content: @Composable () -> Unit,
) {
    Layout(
        content = {
            ClippedShadow(modifier, shape)
            content()
        },
    ) { measurables, constraints ->
        val placeables = measurables.drop(1).map { it.measure(constraints) }
        val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
        val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
        val shadow = measurables.first().measure(Constraints.fixed(width, height))
        layout(width, height) {
            shadow.place(0, 0)
            placeables.forEach { it.place(0, 0) }
        }
    }
}
