/*
 * Supplies the axis-dependent steps a row-or-column measurer needs: which child size counts as
 * main or cross, which constraints a child gets, how offsets are arranged and how the final layout
 * is sized. Every method branches on isReversed(); when it is true the main axis is width,
 * otherwise height.
 */
package unnamed

/**
 * Measuring and placing shared by both layout orientations. [isReversed] selects the
 * horizontal one, which uses the horizontal arrangement and a left-to-right direction.
 */
internal interface RowOrColumnLayout: ColumnLayout2 {

    fun isReversed(): Boolean
    fun getCrossAxisAlignment(): CrossAxisAlignment
    fun getHorizontalArrangement(): Arrangement.Horizontal
    fun getVerticalArrangement(): Arrangement.Vertical


    /**
     * Fills positionCollector with main-axis offsets for the given fixed sizes; only the
     * horizontal arrangement receives a layout direction.
     */
    override fun placeChildren(
        mainAxisSize: Int,
        mainAxisFixedSizes: IntArray,
        positionCollector: IntArray,
        scope: DensityScope
    ) {
        if (isReversed()) {
            getHorizontalArrangement().arrange(
                scope,
                mainAxisSize,
                mainAxisFixedSizes,
                scope.layoutDirection,
                positionCollector
            )
        } else {
            getVerticalArrangement().arrange(
                scope,
                mainAxisSize,
                mainAxisFixedSizes,
                positionCollector
            )
        }
    }

    /**
     * Example: a 40x20 placeable has main size 40 and cross size 20 when isReversed() is true, and
     * the reverse otherwise.
     */
    override fun getMainAxisSize(placeable: Placeable): Int {
        return if (isReversed()) placeable.measuredWidth
        else placeable.measuredHeight
    }

    override fun getCrossAxisSize(placeable: Placeable): Int {
        return if (isReversed()) placeable.measuredHeight
        else placeable.measuredWidth
    }

    /**
     * The cross-axis range is always 0 to minCrossAxisSize. fixedSpecification picks the
     * Constraints.Companion factory over ConstraintsFactory.create. Arguments list the main range
     * first when reversed and the cross range first otherwise.
     */
    override fun createConstraints(
        minMainAxisSize: Int,
        maxMainAxisSize: Int,
        minCrossAxisSize: Int,
        fixedSpecification: Boolean,
    ): Long {
        return if (isReversed()) {
            if (fixedSpecification) {
                Constraints.Companion.createForRow(
                    minMainAxisSize,
                    maxMainAxisSize,
                    0,
                    minCrossAxisSize,
                )
            } else {
                ConstraintsFactory.create(
                    minMainAxisSize,
                    maxMainAxisSize,
                    0,
                    minCrossAxisSize,
                )
            }
        } else {
            if (fixedSpecification) {
                Constraints.Companion.createForColumn(
                    0,
                    minCrossAxisSize,
                    minMainAxisSize,
                    maxMainAxisSize,
                )
            } else {
                ConstraintsFactory.create(
                    0,
                    minCrossAxisSize,
                    minMainAxisSize,
                    maxMainAxisSize,
                )
            }
        }
    }

    override fun measure(
        placeables: Array<Placeable>,
        measureScope: DensityScope,
        mainAxisFixedSizes: IntArray,
        layoutWidth: Int,
        layoutHeight: Int,
        positionCollector: IntArray,
        startIndex: Int,
        endIndex: Int,
        crossAxisOffset: Int
    ): MeasureResult {

        // Reversed layouts always place left-to-right; otherwise the scope's direction is passed
        // on to placement.
        val layoutDirection =
            if (isReversed()) LayoutDirection.Ltr else measureScope.layoutDirection

        val measureScope1 =
            PlaceChildrenScope(
                positionCollector,
                startIndex,
                endIndex,
                crossAxisOffset,
                placeables,
                this,
                layoutHeight,
                layoutDirection,
                mainAxisFixedSizes,
            )

        // When not reversed, layoutHeight goes in the first slot and layoutWidth in the second.
        return measureScope.layout(
            if (isReversed()) layoutWidth else layoutHeight,
            if (isReversed()) layoutHeight else layoutWidth,
            scope = measureScope1
        )
    }
}
