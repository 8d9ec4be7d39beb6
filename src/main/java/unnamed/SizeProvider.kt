/*
 * Exposes a width and height; animation stays off unless overridden.
 */
package unnamed

interface SizeProvider {
    val width: Float

    val height: Float

    fun shouldAnimate(): Boolean = false
}
