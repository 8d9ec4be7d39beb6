package unnamed

/** A state class storing information about overflow containers. */
class FlowLayoutOverflowState(val type: FlowLayoutOverflow.OverflowType) {

    var firstLayout: FlexItem? = null

    var firstMeasurable: ConstraintMeasurable? = null

    var firstSize: PackedSize? = null

    var secondLayout: FlexItem? = null

    var secondMeasurable: ConstraintMeasurable? = null

    var secondSize: PackedSize? = null

    /**
     * Return size occupied by the overflow indicator container on the given line represented by
     * [lineIndex] and [itemIndex].
     */
    fun getOverflowSize(lineIndex: Int, itemIndex: Int, isCrossAxis: Boolean): PackedSize? {
        // Ordinals 0 and 1 reserve no space. Ordinal 2 reserves the first indicator's size only on
        // the cross axis. Ordinal 3 also reserves the second size on the main axis when lineIndex
        // is at least -1 and itemIndex is at least 0.
        return when (type.ordinal) {
            0, 1 -> null
            2 -> if (isCrossAxis) firstSize else null
            3 ->
                if (isCrossAxis) firstSize
                else if (lineIndex + 1 >= 0 && itemIndex >= 0) secondSize else null
            else -> {
                Unreachable.fail()
                null
            }
        }
    }

    /**
     * Stores the sizes and measurables of the given overflow indicators.
     *
     * @param first the first overflow indicator, if any.
     * @param second the second overflow indicator, if any.
     * @param constraints incoming constraints of the FlowLayout that decide the measured size of
     *   the overflow indicators.
     */
    fun updateSizes(first: MeasurableItem?, second: MeasurableItem?, constraints: Long) {
        // Each indicator is measured against the main-axis maximum. Example: with a maximum of 300
        // and an intrinsic width of 120, the stored size is 120 wide, with the intrinsic height at
        // width 120.
        val axisConstraints = AxisConstraints.create(constraints, LayoutAxis.Horizontal)
        if (first != null) {
            val maxMain = ConstraintBits.maxMain(axisConstraints)
            val spacing = FlowLayoutSupport.spacing
            val mainSize = first.intrinsicWidth(maxMain)
            firstSize = PackedSize(PackedSize.pack(mainSize, first.intrinsicHeight(mainSize)))
            // An indicator that is not a ConstraintMeasurable stores null here but still records
            // its size.
            firstMeasurable = first as? ConstraintMeasurable
            // The layout is cleared whenever a new size is stored, so an old layout is never
            // paired with a new size.
            firstLayout = null
        }
        if (second != null) {
            val maxMain = ConstraintBits.maxMain(axisConstraints)
            val spacing = FlowLayoutSupport.spacing
            val mainSize = second.intrinsicWidth(maxMain)
            secondSize = PackedSize(PackedSize.pack(mainSize, second.intrinsicHeight(mainSize)))
            secondMeasurable = second as? ConstraintMeasurable
            secondLayout = null
        }
    }

    /**
     * Equality and the hash depend only on type, matching toString, which reports both minimums as
     * 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is FlowLayoutOverflowState && type == other.type) return true
        return false
    }

    override fun hashCode(): Int {
        val result = SharedOutlines.hashStep(0, type.hashCode() * 31, 31)
        return 0.hashCode() + result
    }

    override fun toString(): String =
        "FlowLayoutOverflowState(type=" + type + ", minLinesToShowCollapse=0, minCrossAxisSizeToShowCollapse=0)"
}
