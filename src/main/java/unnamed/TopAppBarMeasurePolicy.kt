/*
 * Lays out a top bar from three children found by layoutId: the navigation icon, the action icons
 * and the title. The icons are measured first so that the title gets the width they leave. The
 * bar's height is the larger of horizontalPadding in pixels and the title height, shifted by
 * titleHeightProvider's offset. Intrinsic widths add up all children, while intrinsic heights take
 * the tallest child but never less than the padding.
 */
package unnamed

import kotlin.math.max
import kotlin.math.roundToInt

internal class TopAppBarMeasurePolicy(
    val titleHeightProvider: HeightOffsetProvider,
    val titleAlignment: AlignmentSpec,
    val horizontalPadding: Float
) : IntrinsicMeasurePolicy {

    override fun maxIntrinsicWidth(
        scope: LayoutDirectionOwner,
        list: List<IntrinsicMeasurable>,
        height: Int
    ): Int = list.fold(0) { acc, measurable -> acc + measurable.maxIntrinsicWidth(height) }

    override fun measure(measureScope: MeasureScope, list: List<ConstraintMeasurable>, constraints: Constraints): MeasureResult {

        // first throws NoSuchElementException if no child has this layoutId, so all three ids must
        // be present.
        val navigationIconPlaceable =
            list.first { measurable -> measurable.layoutId == "navigationIcon" }
                .measure(constraints.copy(minWidth = 0))

        val actionIconsPlaceable = list.first { measurable -> measurable.layoutId == "actionIcons" }
            .measure(constraints.copy(minWidth = 0))

        val actionIconsWidth = actionIconsPlaceable.width
        val navigationIconWidth = navigationIconPlaceable.width
        // An unbounded width passes through unchanged; otherwise, for example, 400 minus 48 and 96
        // leaves 256, floored at 0.
        val maxTitleWidth = if (constraints.maxWidth == Int.MAX_VALUE) {
            constraints.maxWidth
        } else {
            (constraints.maxWidth - navigationIconWidth - actionIconsWidth).coerceAtLeast(0)
        }

        val titlePlaceable = list.first { measurable -> measurable.layoutId == "title" }
            .measure(constraints.copy(minWidth = 0, maxWidth = maxTitleWidth))

        // Int.MIN_VALUE marks a missing alignment line
        val titleBaseline = titlePlaceable[AlignmentLines.Baseline].let { if (it == Int.MIN_VALUE) 0 else it }
        // A NaN offset counts as 0.
        val heightOffset = titleHeightProvider.invoke().let { if (it.isNaN()) 0 else it.roundToInt() }
        val topPadding = max(measureScope.roundToPx(horizontalPadding), titlePlaceable.height)
        // An unbounded height ignores the offset; otherwise, for example, 64 plus an offset of -20
        // gives 44, and an offset of -100 floors at 0.
        val containerHeight = if (constraints.maxHeight == Int.MAX_VALUE) {
            topPadding
        } else {
            (topPadding + heightOffset).coerceAtLeast(0)
        }

        return measureScope.layout(
            constraints.maxWidth,
            containerHeight,
            TitleLayoutBlock(
                navigationIconPlaceable,
                containerHeight,
                titlePlaceable,
                actionIconsPlaceable,
                constraints,
                measureScope,
                this,
                titleBaseline,
                topPadding
            )
        )
    }

    override fun minIntrinsicWidth(
        scope: LayoutDirectionOwner,
        list: List<IntrinsicMeasurable>,
        height: Int
    ): Int = list.fold(0) { acc, measurable -> acc + measurable.minIntrinsicWidth(height) }

    override fun maxIntrinsicHeight(
        scope: LayoutDirectionOwner,
        list: List<IntrinsicMeasurable>,
        width: Int
    ): Int = scope.roundToPx(horizontalPadding).let { horizontalPadding ->
        if (list.isEmpty()) {
            // With no children the height is the padding, never negative.
            horizontalPadding.coerceAtLeast(0)
        } else {
            // Folds from the first child to the tallest, then raises the result to the padding if
            // it is lower.
            list.subList(1, list.size).fold(list[0].maxIntrinsicHeight(width)) { acc, measurable ->
                measurable.maxIntrinsicHeight(width).let {
                    if (it > acc) it else acc
                }
            }.coerceAtLeast(horizontalPadding)
        }
    }

    override fun minIntrinsicHeight(
        scope: LayoutDirectionOwner,
        list: List<IntrinsicMeasurable>,
        width: Int
    ): Int = scope.roundToPx(horizontalPadding).let { horizontalPadding ->
        if (list.isEmpty()) {
            horizontalPadding.coerceAtLeast(0)
        } else {
            // Works like maxIntrinsicHeight but uses each child's minimum height.
            list.subList(1, list.size).fold(list[0].minIntrinsicHeight(width)) { acc, measurable ->
                measurable.minIntrinsicHeight(width).let {
                    if (it > acc) it else acc
                }
            }.coerceAtLeast(horizontalPadding)
        }
    }
}
