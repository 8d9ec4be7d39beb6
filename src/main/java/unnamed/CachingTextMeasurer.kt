package unnamed

/** Reuses the last computed result while all inputs stay the same. */
class CachingTextMeasurer(private val textMeasurer: PositionDelegate) : PositionProvider {
    private var lastResult: LayoutMath? = null
    private var lastWidthConstraint: PackedSize? = null
    private var lastHeightConstraint: PackedSize? = null
    private var lastDirection: LayoutDirection2? = null
    private var lastRequest: Rect2? = null

    override fun calculatePosition(request: Rect2, device: Long, provider: LayoutDirection2, center: Long): Long {
        val prev = lastResult
        val lastW = lastWidthConstraint
        val lastH = lastHeightConstraint
        // Request, device, center and the direction instance are compared, and direction must be
        // the same object.
        if (prev != null && lastRequest == request && lastW != null && PackedSize.isSame(lastW.packed, device) && lastDirection === provider && lastH != null && PackedSize.isSame(lastH.packed, center)) {
            return prev.value
        }
        // Every miss replaces the single cached entry.
        val result = textMeasurer.compute(request, device, provider, center)
        lastRequest = request
        lastWidthConstraint = PackedSize(device)
        lastDirection = provider
        lastHeightConstraint = PackedSize(center)
        lastResult = LayoutMath(result)
        return result
    }
}
