/*
 * Read-only view of an image's width, height, landscape flag, sample size and rotation.
 */
package unnamed

interface ImageDimensions2 {
    val width: Int

    val height: Int

    val isLandscape: Boolean

    val sampleSize: Int

    val rotation: Int
}
