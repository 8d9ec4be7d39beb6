package unnamed

/**
 * DensityScope with a unit density, left-to-right layout and an unspecified size.
 */
object ConstantDensityScope : DensityScope {
    override val size: Long
        get() = 9205357640488583168L // packed (NaN, NaN): no size specified
    /**
     * Both DensityImpl factors are 1f, matching the unit density above.
     */
    override val density: Density = DensityImpl(1f, 1f)
    override val layoutDirection: LayoutDirection
        get() = LayoutDirection.Ltr
}
