/*
 * Forwards density conversions to a wrapped Density while supplying its own layout direction. Its
 * layout builds a measure result that has a clamped, range-checked size, carries the given
 * alignment lines and rulers, and has a placeChildren that does nothing.
 */
package unnamed

class ForwardingDensityScope(
    private val delegate: Density,
    override val layoutDirection: LayoutDirection
) : DensityLayoutScope, Density by delegate {
    override fun layout(
        width: Int,
        height: Int,
        alignmentLines: Map<AlignmentLine, Int>,
        rulers: (RulerScope.() -> Unit)?,
        placementBlock: Placeable.PlacementScope.() -> Unit
    ): MeasureResult {
        // Negative sizes become 0, so width -5 gives 0 and only values above 16777215 can fail the
        // check below.
        val w = width.coerceAtLeast(0)
        val h = height.coerceAtLeast(0)
        // each dimension has to fit in 24 bits
        if ((w and 0xFFFFFF.inv()) != 0 || (h and 0xFFFFFF.inv()) != 0) {
            Preconditions.fail("Size($w x $h) is out of range. Each dimension must be between 0 and 16777215.")
        }
        return object : MeasureResult {
            override val width: Int = w
            override val height: Int = h
            override val alignmentLines: Map<AlignmentLine, Int> = alignmentLines
            override val rulers: (RulerScope.() -> Unit)? = rulers
            override fun placeChildren() {}
        }
    }
}
