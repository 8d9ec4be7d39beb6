package unnamed

/**
 * A box given by the positions of its left, top, right and bottom edges.
 */
data class ViewBox(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
)
