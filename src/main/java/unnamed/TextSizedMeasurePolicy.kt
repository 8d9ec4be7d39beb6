/*
 * Measures an optional text child tagged with the text layout id, then sizes the container to the
 * text's width and to the text height plus vertical padding, never below a minimum height, and
 * centers the text vertically.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

class TextSizedMeasurePolicy(
    val textContent: (@Composable () -> Unit)?,
) : MeasurePolicy {
    override fun MeasureScope.measure(
      measurables: List<Measurable>,
      constraints: Constraints,
    ): MeasureResult {
        val text: Placeable? = if (textContent != null) {
            // first throws if textContent is set but no child has the text id; minHeight is
            // cleared so the text may be shorter than the container.
            measurables
                .first { it.layoutId == "text" }
                .measure(constraints.copy(minHeight = 0))
        } else {
            null
        }

        // Without text the width is 0.
        val textWidth = maxOf(text?.width ?: 0, 0)
        val minContainerHeight = ContainerMinHeight.roundToPx()
        val textHeight = text?.height ?: 0
        var containerHeight = 0
        containerHeight += textHeight
        // If the text were 20px tall, the padding 16px and the minimum 40px, the height would be
        // max(40, 36) = 40 and the text would sit at (40 - 20) / 2 = 10.
        containerHeight = maxOf(
            minContainerHeight,
            TextVerticalPadding.roundToPx() + containerHeight
        )

        val firstBaseline: Int? = text?.get(FirstBaseline)
        val lastBaseline: Int? = text?.get(LastBaseline)

        return layout(textWidth, containerHeight) {
            text?.placeRelative(0, (containerHeight - textHeight) / 2)
        }
    }
}
