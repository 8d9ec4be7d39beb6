/*
 * An immutable pair of float width and height, both defaulting to zero.
 */
package unnamed

data class CanvasSize(val width: Float = 0f, val height: Float = 0f)
