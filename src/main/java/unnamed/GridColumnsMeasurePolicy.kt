/*
 * Computes grid column sizes and their positions from the incoming constraints and caches the
 * result. A new result is built only when nothing is cached yet or when the constraints or density
 * differ from the last ones used. Otherwise the cached result is returned unchanged.
 */
package unnamed

class GridColumnsMeasurePolicy(
    val slots: GridColumnsFunction,
) : Ticker {
    var cachedResult: GridColumnsResult? = null
    var constraints: Long = ConstraintsFactory.create(0, 0, 0, 0, 15)
    var density: Float = 0f

    override fun create(measureScope: BuyingOptionRequest, constraints: Long): GridColumnsResult {
        val density = measureScope.density
        // The first call always computes because cachedResult starts null, whatever the initial
        // constraints and density are.
        if (!d44.areEqual(constraints, this.constraints) || cachedResult == null || this.density != density.density) {
            this.constraints = constraints
            this.density = density.density
            val slotsProvider = slots.primary
            val arrangement = slots.secondary
            // An unbounded max width is only reported, and measuring still goes on with
            // Int.MAX_VALUE as the width.
            if (d44.maxWidth(constraints) == Int.MAX_VALUE) {
                Logger6.reportError("LazyVerticalGrid's width should be bound by parent.")
            }
            val sizes =
                slotsProvider.calculateCellSizes(
                    d44.maxWidth(constraints),
                    measureScope.roundToPx(arrangement.spacing()),
                ).toIntArray()
            // arrange fills positions with one offset per column, always using left-to-right
            // direction.
            val positions = IntArray(sizes.size)
            arrangement.arrange(
                measureScope,
                d44.maxWidth(constraints),
                sizes,
                LayoutDirectionMode.Ltr,
                positions,
            )
            return GridColumnsResult(sizes, positions).also { cachedResult = it }
        }
        return cachedResult!!
    }
}
