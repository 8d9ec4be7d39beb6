package unnamed

object RectUtils {

    /** Checks whether a given point is part of the bound */
    @JvmStatic
    fun Bounds.containsPoint(x: Float, y: Float): Boolean {
        // Both ranges are inclusive, so points on an edge count as inside.
        return x in left..right && y in top..bottom
    }

}
