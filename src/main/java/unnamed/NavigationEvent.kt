package unnamed

/**
 * Stores gesture progress, touch position, swipe edge and frame time. The defaults are zero, with
 * swipe edge 2. Equality, hashCode and toString all cover all five fields.
 */
class NavigationEvent(
    val progress: Float = 0f,
    val touchX: Float = 0f,
    val touchY: Float = 0f,
    val swipeEdge: Int = 2,
    val frameTimeMillis: Long = 0L
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as NavigationEvent
        // The float fields are compared with == on their primitive values; unequal touch or
        // progress returns false before the edge or time is checked.
        if (touchX == other.touchX && touchY == other.touchY && progress == other.progress) {
            if (swipeEdge != other.swipeEdge) return false
            return frameTimeMillis == other.frameTimeMillis
        }
        return false
    }

    override fun hashCode(): Int {
        // Fields are folded with multiplier 31 in the order touchX, touchY, progress, swipeEdge,
        // frameTimeMillis, and swipeEdge is added as its raw Int.
        var result = touchX.hashCode()
        result = 31 * result + touchY.hashCode()
        result = 31 * result + progress.hashCode()
        result = 31 * result + swipeEdge
        result = 31 * result + frameTimeMillis.hashCode()
        return result
    }

    override fun toString(): String =
        "NavigationEvent(touchX=$touchX, touchY=$touchY, progress=$progress, swipeEdge=$swipeEdge, frameTimeMillis=$frameTimeMillis)"
}
