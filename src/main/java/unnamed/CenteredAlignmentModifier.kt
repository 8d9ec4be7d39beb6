/*
 * Grows its content to at least a square minimum size read from a composition local, centers the
 * content in the enlarged box, and reports the horizontal and vertical centering offsets as
 * alignment lines. measure reads StateHolderBase.minPolicy, measures the child once with the
 * incoming constraints, and pads each side up to the minimum only when the node is attached and
 * the size is specified and positive.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified
import kotlin.math.max
import kotlin.math.roundToInt

class CenteredAlignmentModifier : Modifier.Node(), CompositionLocalConsumerModifierNode, LayoutModifierNode {

  /**
   * Created on the first aligned measure and reused afterwards; once set, it is handed to layout
   * on every later measure, still holding the offsets from the last aligned one.
   */
  var alignmentLines: LinkedHashMap<AlignmentLine, Int>? = null

  override fun MeasureScope.measure(
    measurable: Measurable,
    constraints: Constraints
  ): MeasureResult {
    val size = currentValueOf(StateHolderBase.minPolicy)
    // A negative size clamps to 0.dp, which then fails the greater-than-zero check and turns
    // alignment off.
    val size1 = if (size.value < 0f) 0.dp else size

    // Measure the placeable with the received constraints
    val placeable = measurable.measure(constraints)
    val shouldAlign =
      isAttached && !size1.isUnspecified && size1.compareTo(0.dp) > 0

    val size1px = if (!size1.isUnspecified) size1.roundToPx() else 0

    // Content larger than the minimum keeps its own size, because the minimum can only grow a
    // side.
    val width = if (shouldAlign) max(placeable.width, size1px) else placeable.width
    val height = if (shouldAlign) max(placeable.height, size1px) else placeable.height

    if (shouldAlign) {
      val map = alignmentLines ?: LinkedHashMap<AlignmentLine, Int>(2).also { alignmentLines = it }
      // Offsets are never negative: a 96 px minimum with 40 px wide content gives (96 - 40) / 2 =
      // 28.
      map[StateHolderBase.minHolder] = ((size1px - placeable.width) / 2f).roundToInt().let {
        if (it < 0) 0 else it
      }
      map[StateHolderBase.minHolderVertical] = ((size1px - placeable.height) / 2f).roundToInt().let {
        if (it < 0) 0 else it
      }
    }

    val lines: Map<AlignmentLine, Int> = alignmentLines ?: emptyMap()

    return layout(width, height, lines) {
      // Centers the content within the enlarged bounds
      placeable.place(
        ((width - placeable.width) / 2f).roundToInt(),
        ((height - placeable.height) / 2f).roundToInt()
      )
    }
  }
}
