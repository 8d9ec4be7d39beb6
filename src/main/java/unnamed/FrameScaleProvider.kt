/*
 * Gives a Float for an animation frame at a display density.
 */
package unnamed

interface FrameScaleProvider {
    fun evaluateAt(
        animFrame: Long,
        density: DisplayDensity,
    ): Float
}
