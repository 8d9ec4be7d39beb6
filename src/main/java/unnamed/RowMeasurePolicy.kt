package unnamed

class RowMeasurePolicy(
    val mainAxisSpacing: Dp,
    val crossAxisSpacing: Dp,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val rows = mutableListOf<List<Placeable>>()
        val rowCrossSizes = mutableListOf<Int>()
        val rowPositions = mutableListOf<Int>()
        var maxMainPosition = 0

        var mainPosition = 0
        val rowItems = mutableListOf<Placeable>()
        var rowMainSize = 0
        var rowCrossSize = 0

        // Closes the current row: records its items, size and position, then starts an empty row
        fun flushRow() {
            if (rows.isNotEmpty()) {
                // Spacing goes only between rows, so the first row sits at 0. Rows of height 20
                // and 30 with spacing 8 are placed at 0 and 28, for a total height of 58.
                mainPosition += crossAxisSpacing.roundToPx()
            }
            rows.add(rowItems.toList())
            rowCrossSizes += rowCrossSize
            rowPositions += mainPosition
            mainPosition += rowCrossSize
            // The reported width is the width of the widest row.
            maxMainPosition = maxOf(maxMainPosition, rowMainSize)
            rowItems.clear()
            rowMainSize = 0
            rowCrossSize = 0
        }

        // Each child is measured with the full constraints. An item wider than maxWidth still gets
        // placed, alone on its own row, because wrapping needs a non-empty row.
        measurables.forEach { measurable ->
            val placeable = measurable.measure(constraints)

            // Check if there is space
            // If there is not enough width, lay out the row
            if (
                rowItems.isNotEmpty() &&
                rowMainSize + mainAxisSpacing.roundToPx() + placeable.width > constraints.maxWidth
            ) {
                flushRow()
            }

            // Layout the item in the current row
            if (rowItems.isNotEmpty()) {
                // Spacing is added only between items within a row, never before the first.
                rowMainSize += mainAxisSpacing.roundToPx()
            }
            rowItems.add(placeable)
            rowMainSize += placeable.width
            rowCrossSize = maxOf(rowCrossSize, placeable.height)
        }

        // If rowItems is not empty at the end, it means there are some measured items
        // that haven't been laid out yet. We should lay out this last row
        if (rowItems.isNotEmpty()) {
            flushRow()
        }
        // Never report a size below the minimum constraints
        val mainAxisSize = maxOf(maxMainPosition, constraints.minWidth)
        val crossAxisSize = maxOf(mainPosition, constraints.minHeight)

        val rowPlacement = ItemRowLayout(rows, this, mainAxisSpacing, mainAxisSize, rowPositions)

        return layout(mainAxisSize, crossAxisSize, placementBlock = rowPlacement)
    }
}
