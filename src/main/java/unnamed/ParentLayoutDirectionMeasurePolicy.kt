package unnamed

/**
 * Measure policy that hands [layoutDirection] to [layoutNode] as its parent's
 * layout direction and lays out with zero size.
 */
class ParentLayoutDirectionMeasurePolicy(
    private val layoutNode: ViewHostNode,
    private val layoutDirection: LayoutDirection,
    ) : LayoutMeasurePolicy {
    /**
     * Children and constraints are ignored. The direction is pushed during measure, and the size
     * is 0 by 0.
     */
    override fun MeasureContext.measure(
        measurables: List<MeasurableChild>,
        constraints: LayoutConstraints
    ): MeasureOutcome {
        layoutNode.setParentLayoutDirection(layoutDirection)
        return layout(0, 0, NoOpPlacementBlock)

    }
}
