/*
 * Builds ColorSpec shapes from four corners given in the order top start, top end, bottom end,
 * bottom start. Corners use either fixed radii or, for circular, 50 percent on every corner.
 */
package unnamed

object RoundedCornerShapes {
    fun allCorners(radius: Float): ColorSpec {
        // One FixedCorner instance is shared by all four corners.
        val corner = FixedCorner(radius)
        return ColorSpec(
            corner,
            corner,
            corner,
            corner,
        )
    }

    fun corners(topStartRadius: Float, topEndRadius: Float, bottomEndRadius: Float, bottomStartRadius: Float): ColorSpec {
        return ColorSpec(
            FixedCorner(topStartRadius),
            FixedCorner(topEndRadius),
            FixedCorner(bottomEndRadius),
            FixedCorner(bottomStartRadius),
        )
    }

    // The two bottom corners always get a radius of 8.
    fun cornersWithDefaults(
        topStartRadius: Float = 0f,
        topEndRadius: Float = 0f
    ): ColorSpec {
        // Example: cornersWithDefaults(12f) gives the radii 12, 0, 8, 8.
        return corners(topStartRadius, topEndRadius, 8f, 8f)
    }

    /**
     * Created once with the object and shared by every caller.
     */
    val circular: ColorSpec = PercentCorner(50f).let {
        ColorSpec(
            it,
            it,
            it,
            it,
        )
    }
}
