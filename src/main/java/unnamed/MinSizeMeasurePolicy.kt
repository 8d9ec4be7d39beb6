package unnamed

/**
 * Measure policy that takes the minimum size allowed by the constraints.
 */
object MinSizeMeasurePolicy : LayoutMeasurePolicy {
    /**
     * Children are not measured or placed; for example, min constraints of 0 by 0 give an empty
     * layout.
     */
    override fun MeasureContext.measure(
        measurables: List<MeasurableChild>,
        constraints: LayoutConstraints
    ): MeasureOutcome {
        return layout(constraints.minWidth, constraints.minHeight, BoxLayoutBlock(0))
    }
}
