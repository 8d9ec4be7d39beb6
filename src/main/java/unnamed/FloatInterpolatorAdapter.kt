/*
 * Adapts an Easing to FloatInterpolator; velocity is always reported as zero.
 */
package unnamed

public class FloatInterpolatorAdapter(private val easing: Easing) : FloatInterpolator {
    override fun interpolate(fraction: Float): Float = easing.interpolate(fraction)
    override fun velocity(fraction1: Float, fraction2: Float): Float = 0F
}
