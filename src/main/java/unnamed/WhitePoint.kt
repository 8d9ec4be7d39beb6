/*
 * Converts chromaticity x,y to XYZ with Y fixed at 1, so (0.25, 0.5) gives [0.5, 1, 0.5].
 */
package unnamed

data class WhitePoint(
    val x: Float,
    val y: Float,
) {
    fun toXyz() = floatArrayOf(x / y, 1f, (1 - x - y) / y)
}
